package unnamed;

/**
 * Represents a function call. Captures and parses the source code.
 */
public class FunctionCall {


    /**
     * Name of the function.
     */
    private String name;


    /**
     * Arguments of a function.
     */
    private String[] args = null;

    /**
     * The raw function.
     */
    private String source = "";

    /**
     * Whether the source was parsed.
     */
    private boolean parsed = false;


    /**
     * Default constructor.
     */
    public FunctionCall() {
    }


    /**
     * Creates a call from its source text.
     */
    public FunctionCall(String value) {
        this.source = value;
    }


    /**
     * Reads the declaration string and splits it into pieces.
     */
    private void parse() {
        int open = source.indexOf("(", 0);
        this.name = source.substring(0, open);

        String rest = source.substring(open + 1, source.length() - 1);

        if (rest.indexOf(",") == -1) {
            args = new String[] {
                rest
            };
        } else {
            args = TextUtils.split(rest, ",");
        }
    }


    /**
     * Name of the declaration
     */
    public final String getName() {
        this.parse();
        return this.name;
    }


    /**
     * Arguments passed to the declaration
     */
    public final String[] getArgs() {
        this.parse();
        return this.args;
    }


} //end class FunctionCall
