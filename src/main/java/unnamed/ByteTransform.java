/*
 * Declares one operation that maps a byte array to another byte array.
 */
package unnamed;

public interface ByteTransform {
    public byte[] transform(byte[] in);
}
