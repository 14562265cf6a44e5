/*
 * Checks ResourcePack.load against packs that PackWriter.pack writes, both gzipped with the byte
 * shuffle and plain, and checks ByteShuffler.transform on its own. Each test writes its pack under
 * target/packs and loads it by the returned resource path.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class ResourcePackTest {
    /**
     * 3001 bytes of the repeating value i * 7, cut to a byte, so the entry's contents vary from
     * byte to byte.
     */
    private static final byte[] BIG = new byte[3001];
    static {
        for (int i = 0; i < BIG.length; i++) {
            BIG[i] = (byte) (i * 7);
        }
    }

    /** Writes a pack where Object's class finds it (surefire patches target/packs into java.base). */
    private static String write(String name, boolean zipped) throws IOException {
        File dir = new File("target/packs");
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(),
                PackWriter.pack(Arrays.asList("a", "big"), Arrays.asList("hello".getBytes(), BIG), zipped));
        return "/" + name;
    }

    @Test
    public void zippedPackIsUnshuffledAndInflated() throws IOException {
        ResourcePack pack = ResourcePack.load(write("zipped.pack", true), true);
        assertArrayEquals("hello".getBytes(), pack.getBytes("a"));
        assertArrayEquals(BIG, pack.getBytes("big"));
        // A name absent from the header gives null rather than an exception.
        assertNull(pack.getBytes("missing"));
    }

    @Test
    public void shufflerRotatesEveryWholeTripleAndCopiesTheRest() {
        ByteShuffler shuffler = new ByteShuffler();
        assertArrayEquals(new byte[] { 2, 7, 1, 5, 3, 4, 6 }, shuffler.transform(new byte[] { 1, 2, 3, 4, 5, 6, 7 }));
        assertArrayEquals(new byte[0], shuffler.transform(new byte[0]));
    }

    @Test
    public void plainPackIsReadAsItIs() throws IOException {
        ResourcePack pack = ResourcePack.load(write("plain.pack", false), false);
        assertArrayEquals("hello".getBytes(), pack.getBytes("a"));
        assertArrayEquals(BIG, pack.getBytes("big"));
    }

    @Test
    public void unzippedBytesAreNoZippedPack() throws IOException {
        // Plain bytes loaded as zipped give null instead of throwing.
        assertNull(ResourcePack.load(write("wrong.pack", false), true));
    }
}
