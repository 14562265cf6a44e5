package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * In-game font, which can draw strings on screen.
 */
public final class BitmapFont {

    /**
     * Height of a single line.
     */
    private int lineHeight = 25;

    /**
     * The backing image.
     */
    private Image image = null;

    /**
     * Pixel offsets for each character.
     */
    private int[] offsets = new int[256];

    /**
     * Width of each character in pixels.
     */
    private int[] widths = new int[256];

    /**
     * Extra spacing for each character.
     */
    private int[] spacings = new int[256];


    /**
     * Constructs a new BitmapFont instance.
     */
    private BitmapFont() {
    }


    /**
     * Returns the height of a single line.
     */
    public final int getLineHeight() {
        return lineHeight;
    }


    /**
     * Draws the specified text to the provided graphics context.
     *
     * @param g
     *            the graphics context to draw to
     * @param text
     *            the string to draw
     * @param x
     *            origin x position of the text in pixels
     * @param y
     *            origin y position of the text in pixels
     * @param isRtl
     *            true if the text is right-to-left
     */
    public final void drawText(Graphics g, String text, int x, int y, boolean isRtl) {
        char[] buffer = text.toCharArray();
        int fixedX = 0;

        if (!isRtl) {
            // ltr: start at origin
            for (int i = 0; i < buffer.length; ++i) {
                // draw the current character at the fixed offset
                this.drawChar(g, buffer[i], x + fixedX, y);
                // accumulate the offset
                fixedX += widths[buffer[i]] + spacings[buffer[i]];
            }
        } else {
            // rtl: start at end of word
            for (int i = 0; i < buffer.length; ++i) {
                if (buffer[i] >= 0 && buffer[i] < widths.length) {
                    // subtract first to account for current character
                    fixedX -= widths[buffer[i]] + spacings[buffer[i]];
                    // draw the current character at the fixed offset
                    this.drawChar(g, buffer[i], x + fixedX, y);
                }
            }
        }
    }


    /**
     * Draws the provided text; when right-to-left, the text ends at position
     * 'x'. Unlike drawText, characters are not range checked.
     *
     * @param g
     *            the graphics context to draw to
     * @param text
     *            the text to draw
     * @param x
     *            start position, or end position when right-to-left, in pixels
     * @param y
     *            top position in pixels
     * @param isRtl
     *            draw the text right-to-left if true
     */
    public final void drawTextRtl(Graphics g, String text, int x, int y, boolean isRtl) {
        char[] buffer = text.toCharArray();
        int fixedX = 0;

        if (!isRtl) {
            for (int i = 0; i < buffer.length; ++i) {
                // draw the current character at the fixed offset
                drawChar(g, buffer[i], x + fixedX, y);
                // accumulate the offset
                fixedX += widths[buffer[i]] + spacings[buffer[i]];
            }
        } else {
            for (int i = 0; i < buffer.length; ++i) {
                // subtract first to account for current character
                fixedX -= widths[buffer[i]] + spacings[buffer[i]];
                // draw the current character at the fixed offset
                drawChar(g, buffer[i], x + fixedX, y);
            }
        }
    }


    /**
     * Draw single character.
     *
     * @param g
     *            the graphics context to draw to
     * @param chr
     *            the character to draw
     * @param x
     *            left position in pixels
     * @param y
     *            top position in pixels
     */
    private void drawChar(Graphics g, char chr, int x, int y) {
        if (chr < 0 || chr >= offsets.length) {
            return;
        }
        g.drawRegion(image,
                offsets[chr],
                0,
                widths[chr],
                lineHeight,
                0,
                x,
                y,
                0);
    }


    /**
     * Determines the pixel width of the provided text.
     *
     * @param s
     *            the text to measure
     * @return the width of the text in pixels
     */
    public final int measureText(String s) {
        char[] buffer = s.toCharArray();
        int fixedX = 0;

        for (int i = 0; i < buffer.length; ++i) {
            // ignore invalid characters
            if (buffer[i] < 0 || buffer[i] >= widths.length) {
                continue;
            }

            // accumulate the offset
            fixedX += widths[buffer[i]] + spacings[buffer[i]];
        }
        return fixedX;
    }


    /**
     * Gets the observed width of a single character.
     *
     * @return the width of given char
     */
    public final int charWidth(char chr) {
        if (chr >= 0 && chr < widths.length) {
            return widths[chr];
        }
        return 0;
    }


    /**
     * Loads a font from the provided data.
     */
    public static BitmapFont load(byte[] buffer) {
        BitmapFont bmp = new BitmapFont();
        DataInputStream binary = null;

        try {
            // create the binary reader
            ByteArrayInputStream baInput = new ByteArrayInputStream(buffer);
            binary = new DataInputStream(baInput);

            // version and description are not used
            binary.read();
            binary.readUTF();
            bmp.lineHeight = binary.read();

            int pixelIndex = 0;
            byte itemSpacing;
            int charCount = binary.readInt();

            for (int i = 0; i < charCount; ++i) {
                int charWidth = binary.read();
                itemSpacing = binary.readByte();

                // index is offset by character
                bmp.offsets[i] = pixelIndex;
                bmp.widths[i] = charWidth;
                bmp.spacings[i] = itemSpacing;

                // increase array index
                pixelIndex += charWidth;
            }

            // get the bitmap data buffer
            int size = binary.readInt();
            byte[] imageBytes = new byte[size];
            binary.read(imageBytes, 0, imageBytes.length);
            bmp.image = Image.createImage(imageBytes, 0, imageBytes.length);

            // close resources
            binary.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bmp;
    }


} //end class BitmapFont
