package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ListViewTest {
    /** The number of 'a's on the top line shown, read from the black pixels of its row. */
    private static int topLine(ListView list) {
        Image image = Image.createImage(40, 30);
        list.paint(image.getGraphics(), 0, 0);
        int black = 0;
        for (int x = 0; x < 40; x++) {
            // Row 5 crosses the middle of the top line, since lines are 10 high.
            black += Device.pixel(image, x, 5) == 0 ? 1 : 0;
        }
        // each 'a' is 4 black, the trailing space 5
        return (black - 5) / 4;
    }

    @Test
    public void scrollsALineAKeyWithinTheText() throws Exception {
        Device.theme();
        ListView list = new ListView();
        list.setBounds(0, 0, 40, 30);
        // The longest line, "aaaaaa ", measures 6 * 5 + 6 = 36, so no line wraps in 40. That gives
        // six lines, of which 30 / 10 = 3 are shown.
        list.setText("a\naa\naaa\naaaa\naaaaa\naaaaaa");
        assertEquals(1, topLine(list));

        // Key -1 at the top stays on the first line.
        list.onKey(-1);
        assertEquals(1, topLine(list));
        list.onKey(-2);
        assertEquals(2, topLine(list));
        for (int i = 0; i < 10; i++) {
            list.onKey(-2);
        }
        // six lines, three shown
        assertEquals(4, topLine(list));
        list.onKey(-1);
        assertEquals(3, topLine(list));
    }

    @Test
    public void textThatFitsDoesNotScroll() throws Exception {
        Device.theme();
        ListView list = new ListView();
        list.setBounds(0, 0, 40, 30);
        list.setText("a\naa");
        list.onKey(-2);
        assertEquals(1, topLine(list));
    }
}
