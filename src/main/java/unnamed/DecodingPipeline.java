/*
 * Runs ByteShuffler over the input, then decompresses the shuffled bytes.
 */
package unnamed;

public final class DecodingPipeline implements ByteTransform {
    public final byte[] transform(byte[] input) {
        return new Decompressor().decompress(new ByteShuffler().transform(input));
    }
}
