/*
 * Describes a character source: the characters for a key, a name, and two key-code lists.
 */
package unnamed;

public interface GlyphSource {
    public char[] getChars(int key);

    public String getName();

    public int[] getDeleteKeys();

    public int[] getNextLayoutKeys();
}
