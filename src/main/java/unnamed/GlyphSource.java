package unnamed;

public interface GlyphSource {
    public char[] getChars(int key);

    public String getName();

    public int[] getWidths();

    public int[] getOffsets();
}
