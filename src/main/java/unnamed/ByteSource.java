/*
 * Maps a name to its bytes; implementations decide what an unknown name returns.
 */
package unnamed;

public interface ByteSource {
    public byte[] getBytes(String name);
}
