/*
 * Checks that the sprite sheet draws the frame asked for, and that a TextLabel places its icon and
 * text, or wraps its text when it has no icon, using the Device theme.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LabelTest {
    private static final int RED = 0xff0000, GREEN = 0x00ff00, BLACK = 0, WHITE = 0xffffff;

    @Test
    public void spriteSheetDrawsTheFrameAskedFor() throws Exception {
        Device.theme();
        Image image = Image.createImage(20, 10);
        // Frame 1 of the theme's icons is the green one, 10 wide, so drawn at x = 5 it covers
        // columns 5 to 14.
        AppContext.getInstance().getIcons().drawFrame(image.getGraphics(), 5, 0, 1);
        assertEquals(WHITE, Device.pixel(image, 4, 5));
        assertEquals(GREEN, Device.pixel(image, 5, 5));
        assertEquals(GREEN, Device.pixel(image, 14, 5));
        assertEquals(WHITE, Device.pixel(image, 15, 5));
    }

    @Test
    public void labelWithIconPutsTheIconFirstInTheTextDirection() throws Exception {
        Device.theme();
        TextLabel label = new TextLabel();
        // With highlight index 0 the label shows an icon, the red first frame of the theme's
        // icons.
        label.setHighlightIndex(0);
        label.setWidth(50);
        label.setText("a");

        Image image = Image.createImage(50, 10);
        label.paint(image.getGraphics(), 0, 0);
        // right-to-left: the icon at the right edge, the text ending at its left
        assertEquals(RED, Device.pixel(image, 45, 5));
        assertEquals(WHITE, Device.pixel(image, 39, 5));
        assertEquals(BLACK, Device.pixel(image, 38, 5));

        // After setVisible(false) the icon is at the left edge and the text begins at x = 10.
        label.setVisible(false);
        image = Image.createImage(50, 10);
        label.paint(image.getGraphics(), 0, 0);
        assertEquals(RED, Device.pixel(image, 5, 5));
        assertEquals(BLACK, Device.pixel(image, 10, 5));
    }

    @Test
    public void labelWithoutIconWrapsItsTextToItsWidth() throws Exception {
        BitmapFont font = Device.theme();
        TextLabel label = new TextLabel("aa bb");
        // The width is one more than "aa ", so "bb" goes to a second line and the label is two
        // 10-high lines tall.
        label.setWidth(font.measureText("aa ") + 1);
        assertEquals(20, label.getHeight());

        Image image = Image.createImage(50, 20);
        label.paint(image.getGraphics(), 0, 0);
        int end = font.measureText("aa ") + 1;
        assertEquals(WHITE, Device.pixel(image, end - 1, 5));
        assertEquals(BLACK, Device.pixel(image, end - 2, 15));
    }
}
