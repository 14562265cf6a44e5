package unnamed;

/**
 * Base class for animations used by AnimatedImageView.
 * 
 * @see AnimatedImageView
 */
abstract class Animation {


    /**
     * The image used in the animation.
     */
    private javax.microedition.lcdui.Image image;
    /**
     * The speed of the animation.
     */
    private int speed;
    /**
     * The currently displayed frame of the animation.
     */
    private int frame;
    private int step;
    private int interval;


    /**
     * Constructs a new Animation.
     * 
     * @param imageView
     *            the animated image
     * @param image
     *            the image the animation uses
     */
    public Animation(AnimatedImageView imageView, javax.microedition.lcdui.Image image) {
        this.speed = 100;
        this.frame = 0;
        this.step = 1;
        this.interval = 15;
        this.image = image;
    }


    /**
     * Draws the current frame.
     * 
     * @param g
     *            the graphics context
     * @param x
     *            the x position to draw the frame at
     * @param y
     *            the y position to draw the frame at
     */
    public abstract void paint(javax.microedition.lcdui.Graphics g, int x, int y);


    /**
     * Sets the speed of the animation.
     */
    public final void setSpeed(int value) {
        this.speed = value;
    }


    /**
     * Gets the speed of the animation.
     */
    public final int getSpeed() {
        return this.speed;
    }


    /**
     * Sets the step increment of the frame number.
     */
    public final void setStep(int value) {
        this.step = value;
    }


    /**
     * Gets the step increment of the frame number.
     */
    public final int getStep() {
        return this.step;
    }


    /**
     * Moves the frame forward and returns the previous frame number.
     */
    public final int nextFrame() {
        return this.frame++;
    }


    /**
     * Moves the frame backwards and returns the previous frame number.
     */
    public final int prevFrame() {
        return this.frame--;
    }


    /**
     * Gets the current frame from which the animation is currently drawing.
     */
    public final int getFrame() {
        return this.frame;
    }


    /**
     * Sets the image the animation is using.
     */
    public final void setImage(javax.microedition.lcdui.Image image) {
        this.image = image;
    }


    /**
     * Gets the image the animation is using.
     */
    public final javax.microedition.lcdui.Image getImage() {
        return this.image;
    }


    /**
     * Sets the timing interval for the current frame.
     */
    public final void setInterval(int value) {
        this.interval = value;
    }


    /**
     * Gets the timing interval for the current frame.
     */
    public final int getInterval() {
        return this.interval;
    }

} //end abstract class Animation
