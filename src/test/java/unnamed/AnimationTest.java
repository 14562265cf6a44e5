/*
 * Runs each of the three animations of an AnimatedImageView on a two-colour picture until it
 * stops. It checks that each one calls its listener's onComplete exactly once and, for two of
 * them, where the last running frame left the picture.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import fbook.CompletionListener;

public class AnimationTest {
    private static final int RED = 0xff0000, GREEN = 0x00ff00;

    @Test
    public void eachAnimationStopsAndCallsItsListenerOnce() throws Exception {
        Device.start();
        byte[] png = Device.strip(0xffff0000, 0xff00ff00);
        Image picture = Image.createImage(png, 0, png.length);

        // Animation numbers 0 to 2 are the ones tried, each with a fresh view and counter.
        for (int animation = 0; animation < 3; animation++) {
            final int[] completed = { 0 };
            AnimatedImageView view = new AnimatedImageView(picture);
            view.setAnimation(animation);
            view.setCallback(new CompletionListener() {
                public void onComplete() {
                    completed[0]++;
                }

                public void onComplete(Binding binding) {
                    fail();
                }
            });

            Image last = null;
            // The cap of 200 paints ends the loop should an animation not stop; last keeps the
            // final frame painted while the animation was still running.
            for (int paints = 0; paints < 200 && view.isRunning(); paints++) {
                Image image = Image.createImage(20, 10);
                view.paint(image.getGraphics(), 0, 0);
                if (view.isRunning()) {
                    last = image;
                }
            }
            assertFalse(view.isRunning());
            // One more paint after stopping must not call the listener again, so the count stays
            // at 1.
            view.paint(Image.createImage(20, 10).getGraphics(), 0, 0);
            assertEquals(1, completed[0]);

            // Device.strip makes the picture 20x10, red in columns 0 to 9 and green in 10 to 19,
            // so red at (2,1) and green at (17,8) mean it was drawn at the origin, unturned.
            if (animation != 1) {
                // bounce comes to rest in place, spin ends upright
                assertEquals(RED, Device.pixel(last, 2, 1));
                assertEquals(GREEN, Device.pixel(last, 17, 8));
            }
        }
    }
}
