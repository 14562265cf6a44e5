package unnamed;

/**
 * An animation that scrolls vertically across the image.
 */
final class ScrollAnimation extends Animation {


    /**
     * Constructs a new ScrollAnimation.
     * 
     * @param imageView the animated image
     * @param image the image the animation uses
     */
    public ScrollAnimation(AnimatedImageView imageView, javax.microedition.lcdui.Image image) {
        super(imageView, image);
        this.setStep(4);
        this.setSpeed(70);
    }


    /**
     * Draws the image scrolled to the current frame.
     * 
     * @param g the graphics context
     * @param x the x position to draw the frame at
     * @param y the y position to draw the frame at
     */
    public final void paint(javax.microedition.lcdui.Graphics g, int x, int y) {
        // hold the frame once the image has scrolled past its height
        if (this.getFrame() * this.getStep() - this.getImage().getHeight() > 0) {
            // finish the animation
            this.setInterval(this.getInterval() - 1);

            if (this.getInterval() > 0) {
                this.prevFrame();
            }

        }
        // draw the image
        g.drawImage(this.getImage(), x, y + this.getFrame() * this.getStep() - this.getImage().getHeight(), 0);
    }


} //end class ScrollAnimation
