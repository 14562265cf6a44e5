/*
 * Inflates a whole gzip byte array in memory by copying 1024-byte chunks into a growing buffer.
 * Any I/O failure, such as malformed gzip data, becomes an IllegalArgumentException.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public final class Decompressor {
    public final byte[] decompress(byte[] in) {
        try {
            GZIPInputStream zin = new GZIPInputStream(new ByteArrayInputStream(in));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];

            // The loop ends when read returns -1 at end of stream.
            for (int n; (n = zin.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }

            zin.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalArgumentException(e.toString());
        }
    }
}
