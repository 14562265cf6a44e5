/*
 * Shows wrapped text inside fixed bounds and scrolls it one line per key press, drawing a
 * ScrollBar when the lines overflow. setText wraps the raw text and resets scrolling, and setWidth
 * rewraps through setText. scrollMode decides whether the lines align to the top, with a partial
 * line below, or to the bottom, with a partial line above.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ListView extends TextComponent implements KeyHandler, ItemSource {
    public ListView() {
        // The scroll bar must exist before setText, setBounds or setWidth run, since all three
        // update it.
        scrollBar = new ScrollBar();
    }

    public final void paint(Graphics g, int x, int y) {
        if (isEnabled() && lines != null) {
            int clipX = g.getClipX();
            int clipY = g.getClipY();
            int clipW = g.getClipWidth();
            int clipH = g.getClipHeight();
            x += getX();
            y += getY();

            if (fixedHeight) { g.setClip(x, y, getWidth(), getHeight()); }

            g.setColor(AppContext.getInstance().getBackgroundColor());
            g.fillRect(x, y, getWidth(), getHeight());

            int linesVisible = getHeight() / AppContext.getInstance().getFont().getLineHeight();
            linesVisible = lines.length < linesVisible ? lines.length: linesVisible;

            // offset is the leftover pixels below the whole lines: a height of 50 with 12-pixel
            // lines gives 4 visible lines and an offset of 2.
            int offset = getHeight() - (AppContext.getInstance().getFont().getLineHeight() * linesVisible);
            int firstLine = 0, endLine = linesVisible;

            // Mode 0 aligns to the top and adds one extra, clipped line when more lines remain
            // below. Mode 1 keeps the offset so the last line ends at the bottom edge, and once
            // scrolled it starts at -1 to show part of the line above: with the numbers above,
            // rows land at y-10, y+2, ..., y+38.
            if (scrollMode == 0) {
                offset = 0;
                firstLine = 0;
                endLine = linesVisible;

                if ((scrollOffset + linesVisible) < lines.length) {
                    endLine++;
                }
            } else {
                if (scrollOffset > 0) {
                    firstLine -= 1;
                }
            }

            int itemHeight = AppContext.getInstance().getFont().getLineHeight();
            if (isVisible()) {
                for (int i = firstLine; i < endLine; i++) {
                    AppContext.getInstance().getFont().drawText(g, lines[i + scrollOffset], x + getWidth(), y + (i * itemHeight) + offset, true);
                }

                // The bar appears only when the text is taller than the view; it goes at the left
                // in the isVisible() branch and at the right edge otherwise.
                if (getHeight() < (itemHeight * lines.length)) {
                    scrollBar.paint(g, x, y);
                }
            } else {
                for (int i = firstLine; i < endLine; i++) {
                    AppContext.getInstance().getFont().drawText(g, lines[i + scrollOffset], x, y + (i * itemHeight) + offset, false);
                }

                if (getHeight() < (itemHeight * lines.length)) {
                    scrollBar.paint(g, x + getWidth() - scrollBar.getWidth(), y);
                }
            }

            if (fixedHeight) { g.setClip(clipX, clipY, clipW, clipH); }
        }
    }

    public final void scrollDown() {
        if (getHeight() >= (AppContext.getInstance().getFont().getLineHeight() * lines.length)) { return; }

        int linesVisible = getHeight() / AppContext.getInstance().getFont().getLineHeight();

        scrollOffset += 1;

        // scrollOffset may not pass the line count minus the visible lines, and overshoot is
        // clamped back without moving the bar. Mode 1 starts one step before the end: 10 lines
        // with 4 visible switch at offset 5, where the maximum is 6.
        if (scrollOffset <= (lines.length - linesVisible)) {
            if ((scrollOffset + (getHeight() / AppContext.getInstance().getFont().getLineHeight())) == (lines.length - 1)) {
                scrollMode = 1;
            }

            // The bar works in pixels: the offset times the line height, measured against a max
            // equal to the height of all lines.
            scrollBar.setValue(scrollOffset * AppContext.getInstance().getFont().getLineHeight());
        } else { scrollOffset = (lines.length - linesVisible); }
    }

    public final void scrollUp() {
        if (getHeight() >= (AppContext.getInstance().getFont().getLineHeight() * lines.length)) { return; }

        scrollOffset -= 1;

        if (scrollOffset >= 0) {
            if (scrollOffset == 0) {
                scrollMode = 0;
            }

            scrollBar.setValue(scrollOffset * AppContext.getInstance().getFont().getLineHeight());
        } else { scrollOffset = 0; }
    }

    public final void setText(String text) {
        if (text == null) {
            throw new IllegalArgumentException("null");
        }

        super.setText(text);
        lines = null;

        // Rewrapping resets the offset, the mode and the bar, because an old offset could point
        // past the new lines.
        lines = TextUtils.wrapText(text, AppContext.getInstance().getFont(), getWidth(), 0);
        scrollBar.setValue(0);
        scrollOffset = 0;
        scrollBar.setMax(AppContext.getInstance().getFont().getLineHeight() * lines.length);
        scrollMode = 0;
    }

    public final String getText() {
        StringBuffer sb = new StringBuffer();

        // Joins the wrapped lines without separators and drops any line that is exactly "-", so
        // the result can differ from the text given to setText.
        for (int i = 0; i < lines.length; i++) {
            String s = lines[i];
            if (!s.equals("-")) {
                sb.append(s);
            }
        }

        return sb.toString();
    }

    /**
     * super.setBounds calls this class's setWidth, which rewraps the stored raw text and scrolls
     * back to the top. The bar then takes the new height as both its length and its page size.
     */
    public final void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        scrollBar.setHeight(height);
        scrollBar.setPageSize(height);
    }

    public final int getHeight() {
        if (fixedHeight) { return super.getHeight(); }

        return (lines.length *
                AppContext.getInstance().getFont().getLineHeight());
    }

    public final void setWidth(int width) {
        super.setWidth(width);
        setText(super.getText());
    }

    public final void setChildren(Item[] children) {
        this.children = children;
    }

    public final Item[] getItems() {
        return children;
    }

    public final void onKey(int keyCode) {
        // -1 scrolls up and -2 scrolls down; other codes are ignored.
        if (!(keyCode == -1)) {
            if (keyCode == -2) {
                scrollDown();
            }
        } else { scrollUp(); }
    }

    private boolean fixedHeight = true;
    private String[] lines = null;
    private int scrollOffset = 0;
    private ScrollBar scrollBar;
    private int scrollMode = 0;
    private Item[] children;
}
