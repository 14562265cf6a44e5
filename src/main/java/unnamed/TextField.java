package unnamed;

import javax.microedition.lcdui.Graphics;


/**
 * A field that is used to input text by the user.
 */
public final class TextField
        extends Container
        implements Checkable {


    /**
     * The padding around this field.
     */
    private int padding = 1;

    /**
     * Countdown until the cursor blink state toggles.
     */
    private int blinkCounter = 5;

    /**
     * Whether the blinking cursor is currently shown.
     */
    private boolean cursorVisible = false;

    /**
     * This item is focused.
     */
    private boolean focused = false;

    /**
     * A converter applied to raw text before displaying it.
     */
    private TextConverter converter = null;

    /**
     * The displayed text value.
     */
    private String displayText = "";

    /**
     * The multi-tap input bound to this field.
     */
    private MultiTapInput inputHandler;

    /**
     * Color of the field border.
     */
    private int borderColor;


    public TextField() {
        this.borderColor = 0x000000; // black
    }


    /**
     * Render the field to the target graphics context.
     */
    public final void paint(Graphics g, int ox, int oy) {
        if (!this.isEnabled()) {
            return;
        }

        int x = ox + (this.getX() + padding);
        int y = oy + (this.getY() + padding);

        if (this.focused) {
            // apply highlight color to the background
            g.setColor(AppContext.getInstance().getHighlightColor());
            // draw the same dimensions of the text devoid of padding
            g.fillRect(x,
                    y,
                    this.getWidth() - 2 * padding,
                    this.getHeight() - 2 * padding);
        }

        // draw the text
        String text = this.displayText;

        if (this.focused && (--blinkCounter) < 0) {
            cursorVisible = !cursorVisible;
            blinkCounter = 5;
        }

        if (this.focused && this.cursorVisible) {
            // draw a vertical bar signifying cursor
            text += "|";
        }

        if (this.isRtl()) {
            // draw right to left
            AppContext.getInstance().getFont().drawTextRtl(g,
                    text,
                    x + this.getWidth() - padding,
                    y,
                    true);
        } else {
            // draw default ltr
            AppContext.getInstance().getFont().drawTextRtl(g,
                    text,
                    x,
                    y,
                    false);
        }

        // draw a thin border around the component
        g.setColor(this.borderColor);

        // draw the same dimensions of the text devoid of padding
        g.drawRect(x,
                y,
                this.getWidth() - 2 * padding,
                this.getHeight() - 2 * padding);
    }


    /**
     * Set the link to the multi-tap input of this field.
     */
    public final void setInputHandler(MultiTapInput value) {
        this.inputHandler = value;
    }


    /**
     * Sets the field value.
     */
    public final void setText(String value) {
        super.setText(value);

        if (this.converter != null) {
            this.displayText = new String(this.converter.prepare(value.toCharArray()));

            if (this.isRtl()) {
                this.displayText = new String(converter.toRtl(this.displayText.toCharArray()));
            } else {
                this.displayText = new String(converter.toLtr(this.displayText.toCharArray()));
            }
        } else {
            this.displayText = value;
        }
    }


    /**
     * Gets the displayed text.
     */
    public final String getDisplayText() {
        return this.displayText;
    }


    /**
     * Height of a line of text plus padding.
     */
    public final int getHeight() {
        return AppContext.getInstance().getFont().getLineHeight() + 2 * this.padding;
    }


    /**
     * Updates the focus of the component.
     */
    public final void setFocused(boolean value) {
        this.focused = value;

        if (this.inputHandler != null && value) {
            this.inputHandler.setOwner(this);
        }

        if (!value) {
            cursorVisible = false;
        }
    }


    /**
     * Update the status of the control to enabled or disabled, together with
     * the bound multi-tap input.
     */
    public final void setEnabled(boolean value) {
        super.setEnabled(value);
        if (this.inputHandler != null) {
            this.inputHandler.setEnabled(value);
        }
    }


    /**
     * Sets the word converter for the text field.
     */
    public final void setConverter(TextConverter value) {
        this.converter = value;
    }


} //end class TextField
