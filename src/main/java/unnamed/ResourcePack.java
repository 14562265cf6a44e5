/*
 * Loads a named-blob archive from a class-path resource, optionally decoding it first through
 * DecodingPipeline, and keeps each blob in a Hashtable keyed by name. load reads the raw bytes and
 * hands them to parse; on any exception both print the stack trace and return null. getBytes
 * returns the stored array itself, or null for an unknown name.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Hashtable;

public final class ResourcePack implements ByteSource {
    private ResourcePack() {
    }

    public final byte[] getBytes(String name) {
        Object data;
        if ((data = entries.get(name)) != null) {
            return (byte[]) data;
        }

        return null;
    }

    public static ResourcePack load(String path, boolean zipped) {
        try {
            Object anchor = new Object();

            InputStream in = anchor.getClass().getResourceAsStream(path);
            byte[] data = new byte[in.available()];
            in.read(data);
            ResourcePack pack = parse(data, zipped);
            in.close();

            return pack;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static ResourcePack parse(byte[] data, boolean zipped) {
        System.gc();

        try {
            ByteTransform t = new DecodingPipeline();

            if (zipped) { data = t.transform(data); }
            t = null;

            ResourcePack pack = new ResourcePack();

            ByteArrayInputStream bi = new ByteArrayInputStream(data);
            DataInputStream in = new DataInputStream(bi);
            pack.entries = new Hashtable();

            // The layout is a 16-bit entry count, then for each entry a one-byte name length, that
            // many one-byte characters and a 4-byte big-endian size; all blobs follow in the same
            // order. One 3-byte entry named "a" takes 2+1+1+4 header bytes, then 3 data bytes.
            String names[] = new String[in.readChar()];
            int sizes[] = new int[names.length];

            for (int i = 0; i < names.length; i++) {
                char[] buf = new char[in.read()];
                for (int j = 0; j < buf.length; j++) {
                    buf[j] = (char) in.read();
                }
                names[i] = new String(buf);
                sizes[i] = in.readInt();
            }

            for (int i = 0; i < names.length; i++) {
                data = new byte[sizes[i]];
                in.read(data, 0, data.length);
                // A repeated name keeps only the later blob, since Hashtable.put replaces the
                // earlier value.
                pack.entries.put(names[i], data);
                data = null;
            }

            in.close();
            bi.close();

            return pack;
        } catch (Exception e) {
            e.printStackTrace();
            System.gc();
        }

        return null;
    }

    private Hashtable entries;
}
