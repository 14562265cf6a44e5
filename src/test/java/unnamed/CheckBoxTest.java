/*
 * Paints a 50-wide CheckBox labelled 'a' into an image and reads its pixels. The first test has no
 * theme images, so the box is drawn by the CheckBox itself; the second gives the theme 6x6 images
 * for the two states.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class CheckBoxTest {
    private static final int RED = 0xff0000, GREEN = 0x00ff00, BLACK = 0, WHITE = 0xffffff;

    private static Image paint(CheckBox box) {
        Image image = Image.createImage(50, 10);
        box.paint(image.getGraphics(), 0, 0);
        return image;
    }

    @Test
    public void drawsItsOwnBoxWithoutImages() throws Exception {
        // theme() sets both checkbox images to null, which is what makes the CheckBox draw its own
        // box here.
        Device.theme();
        CheckBox box = new CheckBox();
        box.setWidth(50);
        box.setText("a");
        // the box at the right edge: an outline, filled when checked; the text at its left
        assertEquals(BLACK, Device.pixel(paint(box), 42, 4));
        assertEquals(WHITE, Device.pixel(paint(box), 44, 4));
        assertEquals(BLACK, Device.pixel(paint(box), 38, 4));
        box.setChecked(true);
        assertEquals(BLACK, Device.pixel(paint(box), 44, 4));
    }

    @Test
    public void drawsTheImagesOfTheTheme() throws Exception {
        Device.theme();
        // PackWriter.png gives solid images: green for the checked state, red for the unchecked
        // one.
        byte[] green = PackWriter.png(6, 6, 0xff00ff00, 0xff00ff00);
        AppContext.getInstance().setCheckedImage(Image.createImage(green, 0, green.length));
        byte[] red = PackWriter.png(6, 6, 0xffff0000, 0xffff0000);
        AppContext.getInstance().setUncheckedImage(Image.createImage(red, 0, red.length));
        CheckBox box = new CheckBox("a");
        box.setWidth(50);
        assertEquals(RED, Device.pixel(paint(box), 44, 4));
        box.setChecked(true);
        assertEquals(GREEN, Device.pixel(paint(box), 44, 4));

        // After setVisible(false) the image is drawn at the left edge and the black text to its
        // right, the reverse of the default layout.
        box.setVisible(false);
        assertEquals(GREEN, Device.pixel(paint(box), 4, 4));
        assertEquals(BLACK, Device.pixel(paint(box), 10, 4));
    }
}
