/*
 * Builds the byte formats the program's loaders read, and assembles them into one pack file. Each
 * writer method returns one entry as a byte array, with numbers written big-endian by
 * DataOutputStream. pack puts a header of names and lengths before the entries and, when zipped,
 * gzips the whole and runs unshuffle over it. main turns a source directory's text files into
 * entries, adds a generated font and images, and writes the zipped pack. Tests call the same
 * writers one by one to build their fixtures.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

/**
 * Writes the data the loaders read: packs, fonts, sprite sheets, frames and
 * books. Its main makes the program's pack: PackWriter SOURCE_DIR OUT_FILE.
 */
public final class PackWriter {

    static final String CODE_PAGE = "windows-1256";

    /** Text in the program's code page; Persian ye is the code page's 0xED. */
    static byte[] text(String s) throws IOException {
        // Only this one character is replaced; other characters the code page lacks are left to
        // getBytes, which substitutes its replacement byte.
        return s.replace('\u06cc', '\u064a').getBytes(CODE_PAGE);
    }

    /** A pack of named entries; a zipped one is gzip followed by the inverse of ByteShuffler. */
    static byte[] pack(List<String> names, List<byte[]> entries, boolean zipped) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The header holds the entry count as an unsigned 16-bit value, then for each entry a
        // one-byte name length, the name and a 4-byte body length; all bodies follow in the same
        // order. For names "a" and "big" with 5 and 3001 bytes, the header is 2 + 6 + 8 = 16 bytes
        // and the whole pack 3022.
        out.writeChar(names.size());
        for (int i = 0; i < names.size(); i++) {
            // write keeps only the low 8 bits, so a name must be at most 255 characters;
            // ISO-8859-1 gives one byte per character, so this count matches the bytes written.
            out.write(names.get(i).length());
            out.write(names.get(i).getBytes(StandardCharsets.ISO_8859_1));
            // entries must have at least as many items as names, or get(i) throws.
            out.writeInt(entries.get(i).length);
        }
        for (byte[] entry : entries) {
            out.write(entry);
        }
        if (!zipped) {
            return bytes.toByteArray();
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(packed)) {
            zip.write(bytes.toByteArray());
        }
        // The gzip output as a whole is rearranged, not the plain pack.
        return unshuffle(packed.toByteArray());
    }

    /** The inverse of ByteShuffler.transform. */
    static byte[] unshuffle(byte[] out) {
        // The first pass reads from out and writes into this copy, so bytes after the last whole
        // triple stay as they were.
        byte[] in = out.clone();
        // Each whole triple (a, b, c) becomes (c, a, b).
        for (int j = 0; j < out.length - 2; j += 3) {
            in[j] = out[j + 2];
            in[j + 1] = out[j];
            in[j + 2] = out[j + 1];
        }
        // The second pass works in place on windows of five starting at index 2, stepping by 5; a
        // window needs j + 4 inside the array. The two swaps in this order move a[j+3] to j,
        // a[j+4] to j+3 and the old a[j] to j+4. Trace on {2,7,1,5,3,4,6}: the triples give
        // {1,2,7,4,5,3,6}, the window at 2 gives {1,2,3,4,5,6,7}. Arrays shorter than 3 come back
        // unchanged.
        for (int j = 2; j < in.length - 4; j += 5) {
            swap(in, j, j + 3);
            swap(in, j + 4, j + 3);
        }
        return in;
    }

    private static void swap(byte[] a, int i, int j) {
        byte t = a[i];
        a[i] = a[j];
        a[j] = t;
    }

    /** A PNG of one colour with a border of another. */
    static byte[] png(int width, int height, int fill, int border) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(fill, true));
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(border, true));
        // The border is drawn over the fill's outermost pixels, so an image 1 or 2 pixels across
        // is all border colour.
        g.drawRect(0, 0, width - 1, height - 1);
        return png(image);
    }

    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A BitmapFont: its glyphs side by side in one strip image. */
    static byte[] font(int lineHeight, int[] widths, int spacing, byte[] strip) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // A leading byte 1, the name "glyphs" and the line height as one byte; the glyph count is
        // a full int, but each width and the spacing are single bytes, so widths over 255 would be
        // cut to their low 8 bits.
        out.write(1);
        out.writeUTF("glyphs");
        out.write(lineHeight);
        out.writeInt(widths.length);
        for (int width : widths) {
            out.write(width);
            out.write(spacing);
        }
        out.writeInt(strip.length);
        out.write(strip);
        return bytes.toByteArray();
    }

    /** The 256 glyphs of the code page, rendered from a system font. */
    static byte[] font(Font font) throws IOException {
        Graphics2D probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        FontMetrics metrics = probe.getFontMetrics(font);
        // Decoding all 256 byte values gives each glyph's character; charAt(i) assumes the decode
        // yields exactly one char per byte.
        String chars = new String(allBytes(), CODE_PAGE);
        int[] widths = new int[256];
        int total = 0;
        for (int i = 0; i < 256; i++) {
            // Control characters get width 1 and are not drawn, and every other glyph is at least
            // 1 pixel wide, so each byte value owns a column range in the strip.
            widths[i] = Math.max(1, Character.isISOControl(chars.charAt(i)) ? 1 : metrics.charWidth(chars.charAt(i)));
            total += widths[i];
        }
        int height = metrics.getHeight();
        BufferedImage strip = new BufferedImage(total, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = strip.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(font);
        g.setColor(Color.BLACK);
        // x is the sum of the earlier glyphs' widths, so glyph i starts where the loader would
        // find it; drawing at the ascent puts the top of the line at the strip's top row.
        for (int i = 0, x = 0; i < 256; x += widths[i++]) {
            if (!Character.isISOControl(chars.charAt(i))) {
                g.drawString(String.valueOf(chars.charAt(i)), x, metrics.getAscent());
            }
        }
        return font(height, widths, 0, png(strip));
    }

    private static byte[] allBytes() {
        byte[] all = new byte[256];
        for (int i = 0; i < 256; i++) {
            all[i] = (byte) i;
        }
        return all;
    }

    /** A SpriteSheet: the frame size, then the image. */
    static byte[] sheet(int frameWidth, int frameHeight, byte[] image) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(frameWidth);
        out.writeInt(frameHeight);
        // The image has no length prefix, so it runs to the end of the entry.
        out.write(image);
        return bytes.toByteArray();
    }

    /** A WindowFrame: 12 images, each with its length; null is written as length 0. */
    static byte[] frame(byte[][] images) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (byte[] image : images) {
            // The images go out in the caller's order, which must be the order WindowFrame
            // expects.
            out.writeInt(image == null ? 0 : image.length);
            if (image != null) {
                out.write(image);
            }
        }
        return bytes.toByteArray();
    }

    /** A Book: its title, then each page's text and command. */
    static byte[] book(String title, boolean wrapped, String[] pages, String[] commands) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The page count is a single byte, so more than 255 pages would wrap; lengths below count
        // encoded bytes, not characters.
        out.write(pages.length);
        out.write(0);
        out.writeBoolean(wrapped);
        out.writeInt(text(title).length);
        out.write(text(title));
        for (int i = 0; i < pages.length; i++) {
            out.write(0);
            out.writeInt(text(pages[i]).length);
            out.write(text(pages[i]));
            out.writeInt(text(commands[i]).length);
            out.write(text(commands[i]));
        }
        return bytes.toByteArray();
    }

    /**
     * Makes the program's pack from SOURCE_DIR: book.txt (the title, then each
     * page after a line "%% COMMAND"), and every other NAME.txt as entry NAME.
     */
    public static void main(String[] args) throws IOException {
        File source = new File(args[0]);
        List<String> names = new ArrayList<>();
        List<byte[]> entries = new ArrayList<>();

        // The split drops each "%% " marker at the start of a line; parts[0] is the title, or
        // empty when the file starts with a marker. Example: "Title\n%% text(about)\nHello\n"
        // gives command "text(about)" and page "Hello".
        String[] parts = read(new File(source, "book.txt")).split("(^|\n)%% ");
        String[] pages = new String[parts.length - 1];
        String[] commands = new String[pages.length];
        for (int i = 0; i < pages.length; i++) {
            // A part without a newline makes indexOf return -1 and substring throw.
            commands[i] = parts[i + 1].substring(0, parts[i + 1].indexOf('\n'));
            pages[i] = parts[i + 1].substring(commands[i].length() + 1).trim();
        }
        add(names, entries, "book", book(parts[0].trim(), true, pages, commands));
        // listFiles gives no fixed order, so the order of these entries in the pack may vary
        // between runs; "book" always comes first.
        for (File file : source.listFiles()) {
            if (file.getName().endsWith(".txt") && !file.getName().equals("book.txt")) {
                // replace removes every ".txt" in the name, not only the last.
                add(names, entries, file.getName().replace(".txt", ""), text(read(file).trim()));
            }
        }
        add(names, entries, "font", font(new Font("DejaVu Sans", Font.PLAIN, 12)));
        // Two 14 by 14 frames side by side; MainTest's ICON colour is this fill.
        add(names, entries, "icons", sheet(14, 14, png(28, 14, 0xff3070c0, 0xff102040)));
        add(names, entries, "checked", png(11, 11, 0xff3070c0, 0xff102040));
        add(names, entries, "unchecked", png(11, 11, 0xffffffff, 0xff102040));
        add(names, entries, "splash", png(96, 64, 0xff3070c0, 0xff102040));
        // corners, edges 1 pixel long, and centre pieces, in WindowFrame's order
        int[] widths = { 6, 1, 6, 24, 6, 6, 6, 1, 6, 24, 6, 6 };
        int[] heights = { 6, 6, 6, 6, 1, 24, 6, 6, 6, 6, 1, 24 };
        byte[][] frame = new byte[12][];
        for (int i = 0; i < 12; i++) {
            // Fill and border match except on the four 24-pixel pieces, indices 3, 5, 9 and 11,
            // which get a darker outline.
            frame[i] = png(widths[i], heights[i], 0xff5080b0, i == 3 || i == 5 || i == 9 || i == 11 ? 0xff203050 : 0xff5080b0);
        }
        add(names, entries, "frame", frame(frame));

        try (FileOutputStream out = new FileOutputStream(args[1])) {
            out.write(pack(names, entries, true));
        }
    }

    private static void add(List<String> names, List<byte[]> entries, String name, byte[] entry) {
        names.add(name);
        entries.add(entry);
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
