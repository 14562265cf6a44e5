package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * Persian input layout lookup table.
 */
public final class FarsiKeyMap
        implements GlyphSource {


    /**
     * Key codes that have characters.
     */
    private int[] keys = {
        Canvas.KEY_NUM1, Canvas.KEY_NUM2, Canvas.KEY_NUM3, Canvas.KEY_NUM4, Canvas.KEY_NUM5,
        Canvas.KEY_NUM6, Canvas.KEY_NUM7, Canvas.KEY_NUM8, Canvas.KEY_NUM9, Canvas.KEY_NUM0
    };

    /**
     * Characters for each item.
     */
    private char[][] values = {
        { '.', '\u00a1', '\u00bf', '!', '1' }, // . ، ؟ ! 1
        { '\u00c8', '\u0081', '\u00ca', '\u00cb', '2' }, // ب پ ت ث 2
        { '\u00c7', '\u00c2', '\u00c1', '\u00c4', '\u00c6', '3' }, // ا آ ء ؤ ئ 3
        { '\u00d3', '\u00d4', '\u00d5', '\u00d6', '4' }, // س ش ص ض 4
        { '\u00cf', '\u00d0', '\u00d1', '\u00d2', '\u008e', '5' }, // د ذ ر ز ژ 5
        { '\u00cc', '\u008d', '\u00cd', '\u00ce', '6' }, // ج چ ح خ 6
        { '\u00e4', '\u00e6', '\u00e5', '\u00ed', '7' }, // ن و ه ی 7
        { '\u00dd', '\u00de', '\u0098', '\u0090', '\u00e1', '\u00e3', '8' }, // ف ق ک گ ل م 8
        { '\u00d8', '\u00d9', '\u00da', '\u00db', '9' }, // ط ظ ع غ 9
        { ' ', '0' } // space 0
    };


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
    public final int[] getDeleteKeys() {
        return new int[] {
            8,
            -8
        };
    }


    /**
     * Gets the key codes that switch to the next layout.
     */
    public final int[] getNextLayoutKeys() {
        return new int[] {
            Canvas.KEY_STAR
        };
    }


} //end class FarsiKeyMap
