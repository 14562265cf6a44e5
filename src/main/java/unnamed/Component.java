/*
 * Holds the position, size, visibility and enabled flags shared by the widgets, which subclasses
 * paint relative to a parent offset.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Component {
    public final void setY(int value) {
        posY = value;
    }

    public final int getY() {
        return posY;
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Goes through the overridable setters, so subclasses that rewrap on setWidth or ignore
     * setHeight apply those rules here too; the width is set before the height.
     */
    public void setBounds(int x, int y, int width, int height) {
        posX = x;
        setY(y);
        setWidth(width);
        setHeight(height);
    }

    public abstract void paint(Graphics g, int x, int y);

    public void setVisible(boolean b) {
        this.visible = b;
    }

    public final boolean isVisible() {
        return visible;
    }

    public void setEnabled(boolean e) {
        this.enabled = e;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getX() {
        return posX;
    }

    private boolean visible = true;
    private boolean enabled = true;
    private int posY;
    private int posX;
    /**
     * Text widgets wrap against this default width of 100 until an explicit size is given.
     */
    private int width = 100;
    private int height;
}
