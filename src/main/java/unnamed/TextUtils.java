/*
 * Static text helpers that split on a delimiter, word-wrap by measured font width, reverse a
 * string and trim trailing spaces. wrapText builds on split, first splitting on newlines and then
 * on spaces.
 */
package unnamed;

import java.util.Vector;

public final class TextUtils {
    /**
     * Cuts s at each occurrence of delimiter, so "a,,b" with "," gives "a", "", "b". A trailing
     * delimiter leaves a final empty token, and text with no delimiter comes back as a one-element
     * array.
     */
    public static String[] split(String s, String delimiter) {
        if (s == null) {
            throw new IllegalArgumentException("null original text!");
        }

        Vector tokens = new Vector();

        for (int index; (index = s.indexOf(delimiter)) >= 0; ) {
            tokens.addElement(s.substring(0, index));
            s = s.substring(index + delimiter.length());
        }

        tokens.addElement(s);

        String[] tmpList = new String[tokens.size()];

        if (tokens.size() > 0) {
            for (int i = 0; i < tokens.size(); i++) {
                tmpList[i] = (String) tokens.elementAt(i);
            }
        }

        return tmpList;
    }

    /**
     * Fills each line greedily with words whose measured widths, each including a trailing space,
     * keep the total strictly below displayWidth. Each paragraph starts a new line, and only the
     * first paragraph begins after firstLineIndent.
     */
    public static String[] wrapText(String originalText, BitmapFont font,
                                    int displayWidth, int firstLineIndent) {
        Vector tokens = new Vector();
        String[] paragraphs = split(originalText, "\n");
        int charWidth = 0;

        for (int i = 0; i < paragraphs.length; i++) {
            String[] words = split(paragraphs[i], " ");

            StringBuffer line = new StringBuffer();
            charWidth = (i == 0) ? firstLineIndent : 0;

            for (int j = 0; j < words.length; j++) {
                int w = font.measureText(words[j] + " ");

                if (charWidth + w < displayWidth) {
                    if (j == words.length - 1) {
                        line.append(words[j] + " ");
                        break;
                    }

                    line.append(words[j] + " ");
                    charWidth += w;
                } else {
                    tokens.addElement(line.toString());

                    line = new StringBuffer(words[j] + " ");
                    charWidth = w;
                }
            }

            // Adds the paragraph's last line, which has not been emitted yet.
            if (!tokens.contains(line)) {
                tokens.addElement(line.toString());
            }
        }

        String tmpList[] = new String[tokens.size()];

        if (tokens.size() > 0) {
            for (int i = 0; i < tokens.size(); i++) {
                tmpList[i] = (String) tokens.elementAt(i);
            }
        }

        return tmpList;
    }

    public static String reverse(String in) {
        char[] temp = in.toCharArray();
        char[] reversed = new char[temp.length];

        for (int z = 0; z < temp.length; z++) {
            reversed[reversed.length - 1 - z] = temp[z];
        }

        return new String(reversed);
    }

    /**
     * Scans back to the last non-space character, so "ab  " stops at position 1 and keeps
     * 4-(4-1-1)=2 chars. An all-space string ends at -1 and yields an empty string.
     */
    public static String trimTrailing(String in) {
        char[] chars = in.toCharArray();
        int position = 0;

        for (position = chars.length - 1; position >= 0; position--) {
            if (chars[position] != ' ') {
                break;
            }
        }

        return new String(chars, 0, chars.length - (chars.length - 1 - position));
    }
}
