/*
 * Draws multi-line wrapped text, optionally beside one icon frame picked by index from
 * AppContext's sprite sheet. setText trims and rewraps the text and setWidth rewraps it; the frame
 * width goes to wrapText while an index is set, and the height follows the line count. In the
 * isVisible() branch text and icon are placed from the right edge, otherwise from the left.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class TextLabel extends TextComponent {
    public TextLabel() {}

    public TextLabel(String text) {
        setText(text);
    }

    public void paint(Graphics g, int x, int y) {
        if (!isEnabled()) { return; }

        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
        x += getX();
        y += getY();

        SpriteSheet icons = null;
        // The icon is drawn only when the sheet exists and an index is set; otherwise the lines
        // are drawn alone from the same anchor.
        if ((icons = AppContext.getInstance().getIcons()) != null && highlightFrame != -1) {
            if (isVisible()) {
                // With the icon on the right, the first line is shifted left by one frame width to
                // clear it.
                AppContext.getInstance().getFont().drawText(g, lines[0], x + getWidth() - icons.getFrameWidth(), y, true);
                for (int i = 1; i < lines.length; i++)
                    AppContext.getInstance().getFont().drawText(g, lines[i], x + getWidth(), y + (AppContext.getInstance().getFont().getLineHeight() * i), true);

                icons.drawFrame(g, x + getWidth() - icons.getFrameWidth(), y, highlightFrame);
            } else {
                // With the icon on the left, the first line starts one frame width in, for example
                // at x + 16 for 16-pixel frames.
                AppContext.getInstance().getFont().drawText(g, lines[0], x + icons.getFrameWidth(), y, false);
                for (int i = 1; i < lines.length; i++)
                    AppContext.getInstance().getFont().drawText(g, lines[i], x, y + (AppContext.getInstance().getFont().getLineHeight() * i), false);

                icons.drawFrame(g, x, y, highlightFrame);
            }
        } else {
            if (isVisible()) {
                for (int i = 0; i < lines.length; i++)
                    AppContext.getInstance().getFont().drawText(g, lines[i], x + getWidth(), y + (AppContext.getInstance().getFont().getLineHeight() * i), true);
            } else {
                for (int i = 0; i < lines.length; i++)
                    AppContext.getInstance().getFont().drawText(g, lines[i], x, y + (AppContext.getInstance().getFont().getLineHeight() * i), false);
            }
        }

        g.setClip(clipX, clipY, clipW, clipH);
    }

    public final void setText(String text) {
        super.setText(TextUtils.trimTrailing(text));

        // The frame width is passed to wrapText only while a highlight index is set, which matches
        // the shifted first line in paint.
        if (highlightFrame != -1) {
            lines = TextUtils.wrapText(getText(), AppContext.getInstance().getFont(), getWidth(),
                                       (AppContext.getInstance().getIcons()).getFrameWidth());
        } else {
            lines = TextUtils.wrapText(getText(), AppContext.getInstance().getFont(), getWidth(), 0);
        }
    }

    public final int getHeight() {
        if (getText().length() == 0) { return 0; }

        return (AppContext.getInstance().getFont().getLineHeight() * lines.length);
    }

    public final void setHeight(int height) {
        // height is derived from the wrapped lines
    }

    public final void setWidth(int width) {
        super.setWidth(width);
        if (highlightFrame != -1) {
            lines = TextUtils.wrapText(getText(), AppContext.getInstance().getFont(), width,
                                       (AppContext.getInstance().getIcons()).getFrameWidth());
        } else {
            lines = TextUtils.wrapText(getText(), AppContext.getInstance().getFont(), width, 0);
        }
    }

    /**
     * Changes only the index; existing lines keep their wrapping until setText or setWidth runs
     * again.
     */
    public final void setHighlightIndex(int highlight) {
        this.highlightFrame = highlight;
    }

    /**
     * Holds the wrapped lines; it is null until setText or setWidth runs, and paint and getHeight
     * need it set.
     */
    private String[] lines = null;
    private int highlightFrame = -1;
}
