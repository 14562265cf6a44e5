package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;


/**
 * A sprite sheet, a single image holding a group of smaller images that are of
 * the same size.
 */
public final class SpriteSheet {


    /**
     * Header data prepended to the raw image data read from the source.
     */
    private final static byte[] empty = new byte[] {};

    /**
     * The master sprite sheet.
     */
    private Image image = null;

    /**
     * Width of a single frame, in pixels.
     */
    private int frameWidth;

    /**
     * Height of a single frame, in pixels.
     */
    private int frameHeight;


    /**
     * Constructs a new SpriteSheet. Private so that it must be initialized by
     * the static load method as a completly-constructed object.
     */
    private SpriteSheet() {
    }


    /**
     * Gets the width of a single frame, in pixels.
     */
    public final int getFrameWidth() {
        return this.frameWidth;
    }


    /**
     * Loads the sprite sheet.
     *
     * @param data
     *            the raw sprite sheet data
     */
    public static SpriteSheet load(byte[] data) {
        try {
            SpriteSheet me = new SpriteSheet();

            // create tools for reading binary data
            DataInputStream dataInput;
            dataInput = new DataInputStream(
                    new ByteArrayInputStream(data));

            // read width and height of single frame
            me.frameWidth = dataInput.readInt();
            me.frameHeight = dataInput.readInt();

            // read in all the image data
            byte[] bmpData = new byte[dataInput.available() + 4];

            // prepend the header data
            System.arraycopy(empty, 0, bmpData, 0, empty.length);
            dataInput.read(bmpData, empty.length, bmpData.length - empty.length);

            // create the image
            me.image = Image.createImage(bmpData, 0, bmpData.length);

            // close the stream
            dataInput.close();
            return me;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Draws the specified frame of the sprite sheet at the provided screen
     * location.
     *
     * @param g
     *            the graphics context to draw to
     * @param dx
     *            x position to draw at
     * @param dy
     *            y position to draw at
     * @param frameIx
     *            the frame of the sheet to draw
     */
    public final void drawFrame(Graphics g, int dx, int dy, int frameIx) {
        if (frameIx * frameWidth < image.getWidth()) {
            // draw the desired frame
            g.drawRegion(image,
                    frameIx * frameWidth,
                    0,
                    frameWidth,
                    frameHeight,
                    0,
                    dx,
                    dy,
                    0);
        }
    }

} //end class SpriteSheet
