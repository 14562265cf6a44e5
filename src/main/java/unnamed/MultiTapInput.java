package unnamed;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import CMF.Main.AppCallback;


/**
 * A MultiTapInput is a collection of character candidates that allows inputting
 * symbols (typewriter-style) using alphanumeric characters.
 */
public final class MultiTapInput extends TextComponent {


    /**
     * Last value of the typewriter-style key inputted to the TextField.
     */
    private int lastKey = 0;

    /**
     * Index in the chars at the last key.
     */
    private int cycleIndex = 0;

    /**
     * Callback host of this component.
     */
    private AppCallback host;

    /**
     * Show the layout name instead of the candidate characters of the key.
     */
    private boolean usingLabel = false;

    /**
     * Available glyph layouts.
     */
    private Vector candidates = new Vector();

    /**
     * Layout of the input glyphs; for example, Do, Re, Mi; Alef, Bet, Gimmel.
     */
    private GlyphSource layout;

    /**
     * The container receiving the input.
     */
    private Container owner;

    /**
     * Timer that commits the pending character.
     */
    private Timer timer = new Timer();

    /**
     * Delayed input is currently active.
     */
    private boolean timing = false;


    /**
     * Default constructor.
     */
    public MultiTapInput() {
        super.setEnabled(false);
    }


    /**
     * Adds a layout; the first one added becomes the active layout.
     */
    public final void addLayout(GlyphSource value) {
        this.candidates.addElement(value);

        if (this.candidates.size() == 1) {
            this.layout = value;
        }
    }


    /**
     * Set the reference to a given layout.
     */
    public final void setLayout(GlyphSource value) {
        this.layout = value;
    }


    /**
     * Removes all items from the candidates.
     */
    public final void clear() {
        this.candidates.removeAllElements();
    }


    /**
     * Draws the candidate characters or the layout name to the specified
     * graphics context.
     */
    public final void paint(Graphics g, int ox, int oy) {
        if (!this.isEnabled() || this.owner == null) {
            // hide when not enabled or void owner
            return;
        }
        int cursorX = ox + this.getX();
        int cursorY = oy + this.getY();

        String label;

        // show the layout name or the candidates of the key
        if (this.usingLabel) {
            label = this.layout.getName();
        } else {
            char[] glyphs = this.layout.getChars(this.lastKey);

            if (glyphs != null && glyphs.length >= 2) {
                label = new String(glyphs);
            } else {
                label = null;
            }
        }

        if (label != null) {
            // draw the background of the label
            g.setColor(AppContext.getInstance().getBackgroundColor());
            g.fillRect(cursorX,
                    cursorY,
                    AppContext.getInstance().getFont().measureText(label),
                    AppContext.getInstance().getFont().getLineHeight());

            if (!this.usingLabel) {
                // draw letter highlighting
                g.setColor(AppContext.getInstance().getHighlightColor());
                cursorX += AppContext.getInstance().getFont().measureText(label.substring(0, this.cycleIndex));
                // draw highlighting background of the letter
                g.fillRect(cursorX,
                        cursorY,
                        AppContext.getInstance().getFont().charWidth(label.charAt(this.cycleIndex)),
                        AppContext.getInstance().getFont().getLineHeight());
            }
            // draw the letters over the background and highlight
            AppContext.getInstance().getFont().drawText(g, label, ox + this.getX(), oy + this.getY(), false);
        }
    }


    /**
     * Sets the callback host of the component.
     */
    public final void setHost(AppCallback value) {
        this.host = value;
    }


    /**
     * Gets the bound container.
     */
    public final Container getOwner() {
        return this.owner;
    }


    /**
     * Simple look-up.
     */
    private static boolean contains(int[] keys, int keyCode) {
        for (int i = 0; i < keys.length; ++i) {
            if (keys[i] == keyCode) {
                return true;
            }
        }
        return false;
    }


    /**
     * Inspects the current key and input code then sets the field's data.
     */
    public final void onKey(int keyCode) {
        // prevent when the containing TextField is nil or inactive
        if (this.owner == null || !this.owner.isEnabled()) {
            return;
        }

        // delete key
        if (MultiTapInput.contains(this.layout.getDeleteKeys(), keyCode)) {
            // drop characters
            this.usingLabel = false;

            if (this.timing) {
                // discard the pending character
                this.resetCycle();
            } else if (this.owner.getText().length() > 0) {
                // remove the last character
                this.owner.setText(this.owner.getText().substring(0, this.owner.getText().length() - 1));
            }
            this.setEnabled(false);
            // stop here
            return;
        } else if (MultiTapInput.contains(this.layout.getNextLayoutKeys(), keyCode)) {
            this.usingLabel = true;
            this.resetCycle();
            // sets the input letter layout to *next* available collection
            int index = this.candidates.indexOf(this.layout);
            ++index;

            if (index >= this.candidates.size()) {
                index = 0;
            }
            this.layout = (GlyphSource) this.candidates.elementAt(index);
            this.setEnabled(true);
            // prevent any other parsing at this time
            return;

        } else if (this.lastKey == keyCode && this.layout.getChars(this.lastKey).length > 1) {
            // same key again: cycle to the next candidate and restart the timer
            this.usingLabel = false;
            ++cycleIndex;

            if (this.cycleIndex >= this.layout.getChars(this.lastKey).length) {
                this.cycleIndex = 0;
            }

            this.timer.cancel();
            this.timer = new Timer();
            this.timer.schedule(new TypewriterTask(this), 1000L);
            this.timing = true;
            // do not execute the remaining processing
            return;
        }

        // a different key: commit the pending character first
        this.usingLabel = false;

        if (this.timing) {
            // commit the pending character
            this.owner.setText(this.owner.getText() + this.layout.getChars(this.lastKey)[this.cycleIndex]);
            this.resetCycle();
        }

        // reset key and start timing of a new sequence
        char[] glyphs = this.layout.getChars(keyCode);

        if (glyphs != null) {
            // start a new key combination
            this.cycleIndex = 0;
            this.lastKey = keyCode;

            // a combination of the same key can be inputted only if the alphanumeric set
            // supports it, i.e. when multiple characters exist
            if (glyphs.length > 1) {
                if (this.timing) {
                    this.timer.cancel();
                    this.owner.setText(this.owner.getText() + this.layout.getChars(this.lastKey)[this.cycleIndex]);
                }

                this.timer = new Timer();
                this.timer.schedule(new TypewriterTask(this), 1000L);
                this.timing = true;
                this.setEnabled(true);
                // do not parse any more from this time
                return;
            } else {
                this.owner.setText(this.owner.getText() + glyphs[0]);
            }
        }
    }


    /**
     * Resets the typewriter state.
     */
    private void resetCycle() {
        this.timer.cancel();
        this.lastKey = 0;
        this.cycleIndex = 0;
        this.timing = false;
    }


    /**
     * Force this instance to be bound to a given model.
     */
    public final void setOwner(Container value) {
        this.owner = value;
    }


    /**
     * Shows or hides the candidate strip while a character is pending.
     */
    public final void setPending(boolean value) {
        this.setEnabled(value);
    }


    /**
     * Gets the active layout of the input.
     */
    static GlyphSource getLayout(MultiTapInput input) {
        return input.layout;
    }


    /**
     * Gets the key of the pending character.
     */
    static int getLastKey(MultiTapInput input) {
        return input.lastKey;
    }


    /**
     * Gets the index of the pending character in the chars of its key.
     */
    static int getCycleIndex(MultiTapInput input) {
        return input.cycleIndex;
    }


    /**
     * Gets the callback host of the input.
     */
    static AppCallback getHost(MultiTapInput input) {
        return input.host;
    }


    /**
     * Sets the key of the pending character.
     */
    static void resetLastKey(MultiTapInput input, int value) {
        input.lastKey = value;
    }


    /**
     * Sets the index of the pending character.
     */
    static void resetCycleIndex(MultiTapInput input, int value) {
        input.cycleIndex = value;
    }


    /**
     * Sets whether a character is pending on the timer.
     */
    static void clearTiming(MultiTapInput input, boolean value) {
        input.timing = value;
    }


} //end class MultiTapInput
