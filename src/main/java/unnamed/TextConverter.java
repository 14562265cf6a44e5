package unnamed;

/**
 * Converts the typed characters into the characters that are shown.
 */
public interface TextConverter {


    /**
     * Prepares the raw characters before they are laid out.
     */
    char[] prepare(char[] text);


    /**
     * Lays out prepared characters right-to-left.
     */
    char[] toRtl(char[] text);


    /**
     * Lays out prepared characters left-to-right.
     */
    char[] toLtr(char[] text);


} //end interface TextConverter
