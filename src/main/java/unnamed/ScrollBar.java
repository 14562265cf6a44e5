/*
 * Draws a 2-pixel-wide track with a thumb whose length and position come from value, max and
 * pageSize, all kept in the same units.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScrollBar extends Component {
    private int max = 100;
    private int value = 0;
    private int pageSize = 10;

    public final void setMax(int m) {
        this.max = m;
    }

    public final void setValue(int v) {
        this.value = v;
    }

    public final void setPageSize(int s) {
        this.pageSize = s;
    }

    public final void paint(Graphics g, int xOffs, int yOffs) {
        if (!isEnabled()) { return; }
        g.setColor(AppContext.getInstance().getScrollBarColor());
        g.fillRect(xOffs, yOffs, getWidth(), getHeight());

        // The thumb length is height*pageSize/max, at least 5: height 50, pageSize 50 and max 120
        // give 20, and a value of 24 then gives an offset of 30*24/70 = 10.
        int guideLength = Math.max((getHeight() * pageSize) / max, 5);
        g.setColor(AppContext.getInstance().getScrollThumbColor());
        int factor = (getHeight() - guideLength) * value;
        g.fillRect(xOffs, yOffs + factor / (max - pageSize), getWidth(), guideLength);
    }

    public final int getWidth() {
        return 2;
    }
}
