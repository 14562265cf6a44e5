package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;


/**
 * A window frame, consisting of multiple scalable sections. This allows the
 * frame to attach to a spot and expand to given size.
 */
public final class WindowFrame extends Component {


    /**
     * Component images for the frame. Array is from left-to-right, top-to-
     * bottom.
     */
    private Image[] images;


    /**
     * Constructs a new empty WindowFrame.
     */
    private WindowFrame() {
    }


    /**
     * Draws the frame.
     *
     * @param g
     *            the pen to draw the frame with
     * @param ox
     *            the x origin (not applied)
     * @param oy
     *            the y origin (not applied)
     */
    public final void paint(Graphics g, int ox, int oy) {
        if (!this.isEnabled()) {
            // show only when enabled
            return;
        }

        // top edge, between the top corners
        int topEnd = this.getWidth() - images[2].getWidth();
        for (int x = images[0].getWidth(); x < topEnd; x++) {
            g.drawImage(images[1], x, 0, Graphics.TOP | Graphics.LEFT);
        }

        // bottom edge, between the bottom corners
        int bottomEnd = this.getWidth() - images[6].getWidth();
        for (int x = images[8].getWidth(); x < bottomEnd; x++) {
            g.drawImage(images[7], x, this.getHeight(), Graphics.BOTTOM | Graphics.LEFT);
        }

        // left edge, between the left corners
        int leftEnd = this.getHeight() - images[8].getHeight();
        for (int y = images[0].getHeight(); y < leftEnd; y++) {
            g.drawImage(images[10], 0, y, Graphics.TOP | Graphics.LEFT);
        }

        // right edge, between the right corners
        int rightEnd = this.getHeight() - images[6].getHeight();
        for (int y = images[2].getHeight(); y < rightEnd; y++) {
            g.drawImage(images[4], this.getWidth(), y, Graphics.TOP | Graphics.RIGHT);
        }

        // corners
        g.drawImage(images[0], 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(images[8], 0, this.getHeight(), Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(images[2], this.getWidth(), 0, Graphics.TOP | Graphics.RIGHT);
        g.drawImage(images[6], this.getWidth(), this.getHeight(), Graphics.BOTTOM | Graphics.RIGHT);

        // draw the bottom center
        if (images[9] != null && this.getWidth()
                - images[8].getWidth()
                - images[6].getWidth()
                - images[9].getWidth() > 0) {
            g.drawImage(images[9],
                    (this.getWidth() - images[9].getWidth()) / 2,
                    this.getHeight(),
                    Graphics.BOTTOM | Graphics.LEFT);
        }

        // draw the top center
        if (images[3] != null && this.getWidth()
                - images[0].getWidth()
                - images[2].getWidth()
                - images[3].getWidth() > 0) {
            g.drawImage(images[3],
                    (this.getWidth() - images[3].getWidth()) / 2,
                    0,
                    0);
        }

        // draw the left center
        if (images[11] != null && this.getHeight() - images[0].getWidth() - images[8].getWidth() > 0) {
            g.drawImage(images[11],
                    0,
                    (this.getHeight() - images[11].getHeight()) / 2,
                    0);
        }

        // draw the right center
        if (images[5] != null && this.getHeight() - images[2].getWidth() - images[6].getWidth() > 0) {
            g.drawImage(images[5],
                    this.getWidth(),
                    (this.getHeight() - images[5].getHeight()) / 2,
                    Graphics.TOP | Graphics.RIGHT);
        }
    }


    /**
     * Gets the left inset of the window frame, used to offset other content.
     */
    public final int getLeftInset() {
        return this.images[10].getWidth();
    }


    /**
     * Gets the top inset of the window frame, used to offset other content.
     */
    public final int getTopInset() {
        return this.images[1].getHeight();
    }


    /**
     * Gets the width of window frame interior, that is, space bounded by the
     * frame offset by the shown margins.
     */
    public final int getInnerWidth() {
        return this.getWidth() - this.getLeftInset() - this.images[4].getWidth();
    }


    /**
     * Gets the height of frame interior, that is, space bounded by the frame
     * offset by shown margins.
     */
    public final int getInnerHeight() {
        return this.getHeight() - this.getTopInset() - this.images[7].getHeight();
    }


    /**
     * Returns the image usable for drawing the window.
     */
    public static WindowFrame load(byte[] data) {
        try {
            WindowFrame me = new WindowFrame();

            // create the binary reader
            ByteArrayInputStream baInput = new ByteArrayInputStream(data);
            DataInputStream dataInput = new DataInputStream(baInput);

            int icount = 12;
            me.images = new Image[icount];

            for (int i = 0; i < icount; i++) {
                int len = dataInput.readInt();

                if (len != 0) {
                    byte[] imageBytes = new byte[len];
                    dataInput.read(imageBytes);
                    me.images[i] = Image.createImage(imageBytes, 0, imageBytes.length);
                }
            }

            // close resources
            dataInput.close();
            return me;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    /**
     * Rethrows any exception unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


} //end class WindowFrame
