/*
 * Scrambles byte order in two passes and returns a new array of the same length.
 */
package unnamed;

public final class ByteShuffler implements ByteTransform {
    public final byte[] transform(byte[] in) {
        byte[] shuffled = new byte[in.length];
        int i, j;

        // Within each 5-byte group starting at index 2, positions j, j+3 and j+4 receive the old
        // bytes from j+4, j and j+3. This pass modifies the caller's array.
        j = 2;
        while (j < (in.length - 4)) {
            byte temp = in[j + 4];
            in[j + 4] = in[j + 3];
            in[j + 3] = temp;

            temp = in[j];
            in[j] = in[j + 3];
            in[j + 3] = temp;

            j += 5;
        }

        // Each triple (a,b,c) becomes (b,c,a); up to two trailing bytes are copied unchanged.
        for (i = 0; i < (in.length - 2); i += 3) {
            shuffled[i + 2] = in[i + 0];
            shuffled[i + 0] = in[i + 1];
            shuffled[i + 1] = in[i + 2];
        }

        for (j = i; j < in.length; j++) {
            shuffled[j] = in[j];
        }

        return shuffled;
    }
}
