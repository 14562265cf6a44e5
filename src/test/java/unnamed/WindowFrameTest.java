/*
 * Loads a WindowFrame from twelve images with red 4 by 4 corners, green edges of set thicknesses
 * and no centre pieces. It checks that the insets and inner size follow from the edge thicknesses,
 * then paints the frame on a larger blank image and samples pixels just on and just off each edge.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class WindowFrameTest {
    private static final int RED = 0xff0000, GREEN = 0x00ff00, WHITE = 0xffffff;

    @Test
    public void insetsComeFromTheEdgesAndPaintFramesTheSize() throws Exception {
        Device.start();
        byte[] corner = PackWriter.png(4, 4, 0xffff0000, 0xffff0000);
        // top edge 3 high, right edge 5 wide, bottom edge 2 high, left edge 6 wide; no centre pieces
        byte[][] images = {
            corner, PackWriter.png(1, 3, 0xff00ff00, 0xff00ff00), corner, null,
            PackWriter.png(5, 1, 0xff00ff00, 0xff00ff00), null, corner, PackWriter.png(1, 2, 0xff00ff00, 0xff00ff00),
            corner, null, PackWriter.png(6, 1, 0xff00ff00, 0xff00ff00), null
        };
        WindowFrame frame = WindowFrame.load(PackWriter.frame(images));
        frame.setSize(50, 40);
        // Left inset 6 is the left edge's width and top inset 3 the top edge's height.
        assertEquals(6, frame.getLeftInset());
        assertEquals(3, frame.getTopInset());
        assertEquals(50 - 6 - 5, frame.getInnerWidth());
        assertEquals(40 - 3 - 2, frame.getInnerHeight());

        Image image = Image.createImage(60, 50);
        frame.paint(image.getGraphics(), 0, 0);
        assertEquals(RED, Device.pixel(image, 0, 0));
        assertEquals(RED, Device.pixel(image, 49, 39));
        // Rows 0 to 2 hold the top edge, so row 3 is the empty inside.
        assertEquals(GREEN, Device.pixel(image, 25, 2));
        assertEquals(WHITE, Device.pixel(image, 25, 3));
        // The right edge covers columns 45 to 49 of the 50-wide frame, and column 44 is inside.
        assertEquals(GREEN, Device.pixel(image, 45, 20));
        assertEquals(WHITE, Device.pixel(image, 44, 20));
        assertEquals(GREEN, Device.pixel(image, 25, 38));
        assertEquals(GREEN, Device.pixel(image, 5, 20));
        // Column 52 lies beyond the frame's width, so painting stays within the size set.
        assertEquals(WHITE, Device.pixel(image, 52, 20));
    }
}
