package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/**
 * Starts CMF.Main with its pack as MicroEmulator does, paints it as the phone's display does, and
 * presses its keys.
 */
public class MainTest {
    // the colours of the shipped pack's title icon and check box, and of the theme's scroll thumb
    // and highlight
    private static final int ICON = 0x3070c0, THUMB = 0x606060, HIGHLIGHT = 0xc8dcff;

    private DisplayAccess display;
    private Image screen;

    private Image paint() {
        display.paint(screen.getGraphics());
        return screen;
    }

    /** Presses a key, and waits for the display's events to take it. */
    private Image key(int code) throws InterruptedException {
        display.keyPressed(code);
        display.keyReleased(code);
        CountDownLatch handled = new CountDownLatch(1);
        // The runnable is queued after the key events, so once it has run they have been handled.
        display.getDisplay().callSerially(handled::countDown);
        assertTrue(handled.await(5, TimeUnit.SECONDS));
        return paint();
    }

    /** Whether the book is shown: its title's icon at the top right of the frame's inside. */
    private boolean book() {
        // The frame's corners are 6 wide and the icon is 14x14, so this pixel is the centre of the
        // title icon.
        return Device.pixel(paint(), screen.getWidth() - 6 - 7, 6 + 7) == ICON;
    }

    private int[] pixels() {
        int[] rgb = new int[screen.getWidth() * screen.getHeight()];
        paint().getRGB(rgb, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        return rgb;
    }

    @Test
    public void splashThenTheBookWhosePagesOpenTheirScreens() throws Exception {
        // Builds a new device for CMF.Main and starts the MIDlet.
        Device.start("CMF.Main").initMIDlet(true);
        // Waits at most 50 * 100 ms for the MIDlet to make its canvas current.
        for (int i = 0; i < 50 && (MIDletBridge.getMIDletAccess() == null
                || MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent() == null); i++) {
            Thread.sleep(100);
        }
        display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        Canvas canvas = (Canvas) display.getCurrent();
        screen = Image.createImage(canvas.getWidth(), canvas.getHeight());

        assertFalse(book());
        // The splash advances as it is painted; 80 paints let it end, and its end shows the book.
        for (int i = 0; i < 80; i++) {
            paint();
        }
        assertTrue(book());

        int[] first = pixels();
        // Down then up must give back exactly the picture of page one.
        key(-2);
        assertFalse(Arrays.equals(first, pixels()));
        key(-1);
        assertArrayEquals(first, pixels());

        // page 1: text(about), scrolled with the keys
        assertTrue(Device.shows(key(-5), THUMB));
        assertFalse(book());
        int[] text = pixels();
        key(-2);
        assertFalse(Arrays.equals(text, pixels()));
        key(-3);
        assertTrue(book());

        // page 2: input(...), a focused field
        key(-2);
        assertTrue(Device.shows(key(-5), HIGHLIGHT));
        assertFalse(book());
        key(-3);
        assertTrue(book());

        // page 3: check(...), the unchecked image until Select
        key(-2);
        // The first -5 opens the check page with the unchecked image, whose colours are not ICON.
        // The second -5 checks the box, and the checked image is ICON.
        assertFalse(Device.shows(key(-5), ICON));
        assertTrue(Device.shows(key(-5), ICON));
        key(-3);
        assertTrue(book());
    }
}
