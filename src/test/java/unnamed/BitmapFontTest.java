/*
 * Checks BitmapFont's measuring and its drawing in both directions, and TextUtils' wrapping,
 * splitting and trimming. It uses the Device theme font, whose glyph i is 3 + i % 3 wide with 1 of
 * spacing.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class BitmapFontTest {
    private static final int BLACK = 0, WHITE = 0xffffff;

    @Test
    public void measuresWidthsAndSpacing() throws Exception {
        BitmapFont font = Device.theme();
        // 'a' (97) is 4 wide, 'b' (98) 5, each followed by 1 of spacing
        assertEquals(4 + 1 + 5 + 1, font.measureText("ab"));
        assertEquals(10, font.getLineHeight());
        assertEquals(5, font.charWidth('b'));
    }

    @Test
    public void rightToLeftTextEndsAtXWithItsFirstCharacterRightmost() throws Exception {
        BitmapFont font = Device.theme();
        // Each pass draws with one of the two methods; both must give the same layout, so the
        // boolean, not the method, picks the direction.
        for (int pass = 0; pass < 2; pass++) {
            Image image = Image.createImage(60, 10);
            if (pass == 0) {
                font.drawText(image.getGraphics(), "ab", 50, 0, true);
            } else {
                font.drawTextRtl(image.getGraphics(), "ab", 50, 0, true);
            }
            // 'a' covers 45..48, then a gap at 44, 'b' covers 39..43
            assertEquals(WHITE, Device.pixel(image, 49, 5));
            assertEquals(BLACK, Device.pixel(image, 48, 5));
            assertEquals(BLACK, Device.pixel(image, 45, 5));
            assertEquals(WHITE, Device.pixel(image, 44, 5));
            assertEquals(BLACK, Device.pixel(image, 39, 5));
            assertEquals(WHITE, Device.pixel(image, 38, 5));
        }
    }

    @Test
    public void leftToRightTextStartsAtX() throws Exception {
        BitmapFont font = Device.theme();
        // Here the flag is false, so both methods lay out left to right from x = 10: 'a' at 10 to
        // 13, a gap at 14, 'b' at 15 to 19, and 20 blank.
        for (int pass = 0; pass < 2; pass++) {
            Image image = Image.createImage(60, 10);
            if (pass == 0) {
                font.drawText(image.getGraphics(), "ab", 10, 0, false);
            } else {
                font.drawTextRtl(image.getGraphics(), "ab", 10, 0, false);
            }
            assertEquals(WHITE, Device.pixel(image, 9, 5));
            assertEquals(BLACK, Device.pixel(image, 10, 5));
            assertEquals(WHITE, Device.pixel(image, 14, 5));
            assertEquals(BLACK, Device.pixel(image, 15, 5));
            assertEquals(WHITE, Device.pixel(image, 20, 5));
        }
    }

    @Test
    public void wrapsWordsToTheWidthAndSplitsOnDelimiters() throws Exception {
        BitmapFont font = Device.theme();
        // A space, glyph 32, is 5 wide, so "aa " measures 16 and "aa bb " 34, giving a width of 35
        // in which the third word cannot join the first line.
        int width = font.measureText("aa bb ") + 1;
        assertArrayEquals(new String[] { "aa bb ", "cc " }, TextUtils.wrapText("aa bb cc", font, width, 0));
        // an indent on the first line pushes a word down
        assertArrayEquals(new String[] { "aa ", "bb cc " },
                TextUtils.wrapText("aa bb cc", font, width, font.measureText("bb ")));
        // A newline ends a line, and every line keeps a trailing space, the last one too; split
        // keeps the empty field between two adjacent delimiters.
        assertArrayEquals(new String[] { "aa ", "bb " }, TextUtils.wrapText("aa\nbb", font, width, 0));
        assertArrayEquals(new String[] { "a", "b", "", "c" }, TextUtils.split("a,b,,c", ","));
        assertEquals("ab", TextUtils.trimTrailing("ab  "));
    }
}
