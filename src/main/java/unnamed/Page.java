package unnamed;

/**
 * A page of a Book: a wrapped text label that carries a command.
 */
public final class Page extends TextLabel {


    /**
     * Style of the page, as the book source gives it.
     */
    private byte style = 0;

    /**
     * The command run when the page is selected.
     */
    private FunctionCall command = null;


    /**
     * Sets the style of the page.
     */
    public final void setStyle(byte value) {
        this.style = value;
    }


    /**
     * Sets the command of the page.
     */
    public final void setCommand(FunctionCall value) {
        this.command = value;
    }


    /**
     * Gets the command of the page.
     */
    public final FunctionCall getCommand() {
        return this.command;
    }


    /**
     * Wraps the text of the page to the given width.
     */
    public final void setLayout(int width) {
        this.setWidth(width);
    }


} //end class Page
