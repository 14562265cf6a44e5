/*
 * Plays one of three image animations, centred in the component's bounds, and reports when it
 * ends. Each paint call advances the chosen Animation by one frame and draws it clipped to the
 * centred image area. Once getFrame() reaches getSpeed(), the view stops itself and notifies the
 * registered CompletionListener. The constructor picks the animation at random.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import fbook.CompletionListener;

public final class AnimatedImageView extends StoppableComponent {
    /**
     * Replaced wholesale by setAnimation; each animator is built around this view and the current
     * image.
     */
    private Animation animator;
    private Image image = null;
    private int backgroundColor = 0xffffff;
    private boolean transparent = true;
    private CompletionListener callback = null;

    public AnimatedImageView(Image image) {
        this.image = image;
        setSize(image.getWidth(), image.getHeight());
        if (animator != null) { animator.setImage(this.image); }
        setAnimation(3);
    }

    public final void paint(Graphics g, int xOffs, int yOffs) {
        // Nothing in the shown code sets running back to true after stop, so the completion
        // callback below fires at most once per view.
        if (!isEnabled() || !isRunning()) { return; }

        xOffs += getX();
        yOffs += getY();

        if (animator.getSpeed() <= animator.getFrame()) {
            stop(false);
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        if (!transparent) {
            g.setColor(backgroundColor);
            g.fillRect(xOffs, yOffs, image.getWidth() + (getWidth() - image.getWidth()) / 2,
                       image.getHeight() + (getHeight() - image.getHeight()) / 2);
        }

        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
        // Clips to the image rectangle centred in the bounds: a 100-wide view with a 60-wide image
        // starts at xOffs + 20. The saved clip is restored afterwards so later painting is not
        // confined.
        g.setClip(xOffs + (getWidth() - image.getWidth()) / 2,
                  yOffs + (getHeight() - image.getHeight()) / 2,
                  image.getWidth(),
                  image.getHeight());

        animator.nextFrame();
        animator.paint(g,
                       xOffs + (getWidth() - image.getWidth()) / 2,
                       yOffs + (getHeight() - image.getHeight()) / 2);

        g.setClip(clipX, clipY, clipW, clipH);
    }

    public final void setAnimation(int which) {
        if (which == 1) {
            animator = new ScrollAnimation(this, image);
            return;
        }

        if (which == 0) {
            animator = new BounceAnimation(this, image);
            return;
        }

        if (which == 2) {
            animator = new SpinAnimation(this, image);
            return;
        }

        // 3 picks one of the three animations at random
        if (which == 3) {
            Random r = new Random();
            // nextInt() % 3 lies in -2..2, so its absolute value is 0, 1 or 2. Any argument
            // outside 0..3 leaves the current animator unchanged.
            setAnimation(Math.abs(r.nextInt() % 3));
        }
    }

    public final void restart(int mode) {
        if (animator != null) {
            // Sets the current animator's interval to 60, if an animator exists.
            animator.setInterval(60);
        }
    }

    public final void setCallback(CompletionListener callback) {
        this.callback = callback;
    }

    static Image getImage(AnimatedImageView view) {
        return view.image;
    }
}
