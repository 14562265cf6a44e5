package unnamed;

/**
 * Persian input layout lookup table.
 */
public final class FarsiKeyMap
        implements GlyphSource {


    /**
     * Key codes that have characters.
     */
    private int[] keys = {};

    /**
     * Characters for each item.
     */
    private char[][] values = {};


    /**
     * Gets the chars from the bound keycode.
     */
    public final char[] getChars(int keyCode) {
        for (int i = 0; i < this.keys.length; ++i) {
            if (this.keys[i] == keyCode) {
                return this.values[i];
            }
        }

        return null;
    }


    /**
     * Name of this layout.
     */
    public final String getName() {
        return "Nokia-Farsi";
    }


    /**
     * Gets the key codes that delete the last character.
     */
    public final int[] getWidths() {
        return new int[] {
            8,
            -8
        };
    }


    /**
     * Gets the key codes that switch to the next layout.
     */
    public final int[] getOffsets() {
        return new int[] {
            42
        };
    }


} //end class FarsiKeyMap
