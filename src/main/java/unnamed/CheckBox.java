/*
 * Draws a wrapped, optionally highlighted text label with a check indicator, taking the font,
 * colours and indicator images from the shared AppContext. Text is trimmed and rewrapped into
 * lines whenever the text or width changes, and the height follows the line count. In the
 * isVisible() branch the indicator sits at the right edge, otherwise at the left.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class CheckBox extends TextComponent implements Checkable {
    public CheckBox() {}

    public CheckBox(String text) {
        setText(text);
    }

    public final void paint(Graphics g, int x, int y) {
        // Nothing is drawn without a font, because both the layout and the indicator size come
        // from its line height.
        if (!isEnabled() || AppContext.getInstance().getFont() == null) { return; }

        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
        x += getX();
        y += getY();

        int indicatorSize = AppContext.getInstance().getFont().getLineHeight();

        g.setColor(AppContext.getInstance().getHighlightColor());

        // The highlight fills the whole bounds before text and indicator are drawn over it in
        // black.
        if (highlighted) {
            g.fillRect(x, y, getWidth(), getHeight());
        }

        g.setColor(0);

        if (isVisible()) {
            // The first line is placed indicatorSize left of the right edge so it clears the
            // indicator; the following lines use the right edge itself.
            AppContext.getInstance().getFont().drawText(g, lines[0], x + getWidth() - indicatorSize, y, true);

            for (int i = 1; i < lines.length; i++) {
                AppContext.getInstance().getFont().drawText(g, lines[i], x + getWidth(),
                                                y + (indicatorSize * i), true);
            }

            // Images are used only when both exist; otherwise a plain square is drawn.
            if (AppContext.getInstance().getUncheckedImage() != null && AppContext.getInstance().getCheckedImage() != null) {
                if (checked) {
                    // The x works out to width minus half of (indicatorSize + image width), which
                    // centres the image in the last indicatorSize columns: width 100, indicator 12
                    // and image 8 give x + 90.
                    g.drawImage(AppContext.getInstance().getCheckedImage(),
                                (getWidth() -
                                 (indicatorSize + (AppContext.getInstance().getCheckedImage()).getWidth()) / 2) + x,
                                y + ((indicatorSize - (AppContext.getInstance().getCheckedImage()).getHeight()) /
                                     2), 0);
                } else {
                    g.drawImage(AppContext.getInstance().getUncheckedImage(),
                                (getWidth() -
                                 (indicatorSize + (AppContext.getInstance().getUncheckedImage()).getWidth()) / 2) +
                                x,
                                y + ((indicatorSize - (AppContext.getInstance().getUncheckedImage()).getHeight()) / 2),
                                0);
                }
            } else if (checked) {
                // The fallback square is half the indicator size, inset a quarter on each side: a
                // 12-pixel line gives a 6x6 box at offset 3, filled when checked and outlined
                // otherwise.
                g.fillRect((getWidth() - indicatorSize) + x + (indicatorSize / 4),
                           y + (indicatorSize / 4),
                           indicatorSize / 2, indicatorSize / 2);
            } else {
                g.drawRect((getWidth() - indicatorSize) + x + (indicatorSize / 4),
                           y + (indicatorSize / 4),
                           indicatorSize / 2, indicatorSize / 2);
            }
        } else {
            // In the left-side layout the first line starts after the indicator square, later
            // lines start at x, and the indicator is centred in the first indicatorSize columns.
            AppContext.getInstance().getFont().drawText(g, lines[0], x + indicatorSize, y, false);

            for (int i = 1; i < lines.length; i++) {
                AppContext.getInstance().getFont().drawText(g, lines[i], x,
                                                y + (indicatorSize * i), false);
            }

            if (AppContext.getInstance().getUncheckedImage() != null && AppContext.getInstance().getCheckedImage() != null) {
                if (checked) {
                    g.drawImage(AppContext.getInstance().getCheckedImage(),
                                x + (indicatorSize - (AppContext.getInstance().getCheckedImage()).getWidth()) / 2,
                                y + ((indicatorSize - (AppContext.getInstance().getCheckedImage()).getHeight()) /
                                     2), 0);
                } else {
                    g.drawImage(AppContext.getInstance().getUncheckedImage(),
                                x + (indicatorSize - (AppContext.getInstance().getUncheckedImage()).getWidth()) / 2,
                                y + ((indicatorSize - (AppContext.getInstance().getUncheckedImage()).getHeight()) /
                                     2), 0);
                }
            } else if (checked) {
                g.fillRect(x + (indicatorSize / 4), y + (indicatorSize / 4),
                           indicatorSize / 2, indicatorSize / 2);
            } else {
                g.drawRect(x + (indicatorSize / 4), y + (indicatorSize / 4),
                           indicatorSize / 2, indicatorSize / 2);
            }
        }

        g.setClip(clipX, clipY, clipW, clipH);
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final boolean isChecked() {
        return checked;
    }

    /**
     * Trailing text is trimmed before it is stored, then wrapped at the current width; lines must
     * be rebuilt here because paint and getHeight read only lines.
     */
    public final void setText(String text) {
        super.setText(TextUtils.trimTrailing(text));

        if (wrapWidth != -1) {
            lines = TextUtils.wrapText(getText(), AppContext.getInstance().getFont(), getWidth(),
                                       (AppContext.getInstance().getIcons()).getFrameWidth());
        } else {
            lines = TextUtils.wrapText(getText(), AppContext.getInstance().getFont(), getWidth(), 0);
        }
    }

    public final int getHeight() {
        // Empty text reports zero height; otherwise the height is line height times line count, so
        // 3 lines of 12 pixels give 36.
        if (getText().length() == 0) { return 0; }

        return (AppContext.getInstance().getFont().getLineHeight() * lines.length);
    }

    /**
     * Ignored, because the height always follows the wrapped lines.
     */
    public final void setHeight(int newHeight) {
    }

    /**
     * Rewrapping on resize keeps lines in step with the width. When an unchecked image exists, its
     * width is passed as wrapText's last argument.
     */
    public final void setWidth(int newWidth) {
        super.setWidth(newWidth);

        if (AppContext.getInstance().getUncheckedImage() != null) {
            lines = TextUtils.wrapText(getText(), AppContext.getInstance().getFont(), newWidth,
                                       (AppContext.getInstance().getUncheckedImage()).getWidth());
        } else {
            lines = TextUtils.wrapText(getText(), AppContext.getInstance().getFont(), newWidth, 0);
        }
    }

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public final boolean isHighlighted() {
        return highlighted;
    }

    /**
     * Holds the wrapped lines; it is null until setText or setWidth runs, and paint and getHeight
     * need it set.
     */
    private String[] lines = null;
    private boolean checked = false;
    private boolean highlighted = false;
    private int wrapWidth = -1;
    private int cursor = 0;
}
