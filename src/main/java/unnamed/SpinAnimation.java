package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * An animation that turns the image round in quarter turns, ending upright.
 */
final class SpinAnimation extends Animation {


    /**
     * The quarter-turn transforms, in turning order.
     */
    private static final int[] TURNS = {
        Sprite.TRANS_NONE, Sprite.TRANS_ROT90, Sprite.TRANS_ROT180, Sprite.TRANS_ROT270
    };


    /**
     * Constructs a new SpinAnimation; the step is the number of frames each
     * quarter turn is shown.
     *
     * @param imageView the animated image
     * @param image the image the animation uses
     */
    public SpinAnimation(AnimatedImageView imageView, javax.microedition.lcdui.Image image) {
        super(imageView, image);
        this.setStep(4);
        // three whole turns, then the upright image for a step
        this.setSpeed(4 * 3 * 4 + 3);
    }


    /**
     * Draws the image turned by the quarter turns of the current frame.
     *
     * @param g the graphics context
     * @param x the x position to draw the frame at
     * @param y the y position to draw the frame at
     */
    public final void paint(Graphics g, int x, int y) {
        javax.microedition.lcdui.Image image = this.getImage();
        int turn = TURNS[(this.getFrame() / this.getStep()) % TURNS.length];
        // turn about the centre of the image
        g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), turn,
                x + image.getWidth() / 2, y + image.getHeight() / 2,
                Graphics.HCENTER | Graphics.VCENTER);
    }


} //end class SpinAnimation
