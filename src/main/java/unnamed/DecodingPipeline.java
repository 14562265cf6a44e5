package unnamed;

public final class DecodingPipeline implements ByteTransform {
    public final byte[] transform(byte[] input) {
        ByteTransform t0 = new ByteShuffler();
        Decompressor t1 = new Decompressor();
        return t1.decompress(t0.transform(input));
    }
}
