package unnamed;

/**
 * An animation that drops the image in from above and lets it bounce to rest.
 */
final class BounceAnimation extends Animation {


    /**
     * Constructs a new BounceAnimation; the step is the number of frames the
     * first fall takes.
     *
     * @param imageView the animated image
     * @param image the image the animation uses
     */
    public BounceAnimation(AnimatedImageView imageView, javax.microedition.lcdui.Image image) {
        super(imageView, image);
        this.setStep(16);
        this.setSpeed(60);
    }


    /**
     * Draws the image at the height of the current frame: a fall, then
     * bounces each half as long and a quarter as high as the one before.
     *
     * @param g the graphics context
     * @param x the x position to draw the frame at
     * @param y the y position the image comes to rest at
     */
    public final void paint(javax.microedition.lcdui.Graphics g, int x, int y) {
        int height = this.getImage().getHeight();
        int fall = this.getStep();
        int t = this.getFrame();
        int offset = 0;

        if (t < fall) {
            // falling from above
            offset = -height * (fall - t) * (fall - t) / (fall * fall);
        } else {
            // find the bounce the frame lies in
            t -= fall;
            int length = fall;

            while (length > 1 && t >= length) {
                t -= length;
                length /= 2;
            }

            if (length > 1) {
                offset = -height * t * (length - t) / (fall * fall);
            }
        }
        // draw the image
        g.drawImage(this.getImage(), x, y + offset, 0);
    }


} //end class BounceAnimation
