package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Base of a Book: holds its pages and its title, and moves between the pages.
 */
public abstract class BookBase extends Component {


    /**
     * The pages of the book.
     */
    private Vector pages = new Vector();

    /**
     * Index of the current page.
     */
    private int currentIndex = 0;

    /**
     * The page shown now.
     */
    protected Component currentPage = null;

    /**
     * Whether paging past either end goes round to the other end.
     */
    private boolean wrapped = false;

    /**
     * Title of the book.
     */
    private String title = null;


    /**
     * Removes all the pages.
     */
    public final void clear() {
        this.pages.removeAllElements();
        this.currentIndex = 0;
        this.currentPage = null;
    }


    /**
     * Adds a page at the end of the book.
     */
    public final void addPage(Page page) {
        this.pages.addElement(page);
    }


    /**
     * Shows the page at the given index.
     */
    public final void setCurrentIndex(int index) {
        this.currentIndex = index;
        this.currentPage = (Component) this.pages.elementAt(index);
    }


    /**
     * Moves one page back; at the first page, goes to the last when wrapped.
     */
    public final void back() {
        if (this.currentIndex > 0) {
            this.setCurrentIndex(this.currentIndex - 1);
        } else if (this.wrapped && this.pages.size() > 0) {
            this.setCurrentIndex(this.pages.size() - 1);
        }
    }


    /**
     * Moves one page forward; at the last page, goes to the first when wrapped.
     */
    public final void forward() {
        if (this.currentIndex < this.pages.size() - 1) {
            this.setCurrentIndex(this.currentIndex + 1);
        } else if (this.wrapped && this.pages.size() > 0) {
            this.setCurrentIndex(0);
        }
    }


    /**
     * Sets whether paging goes round at the ends.
     */
    public final void setWrapped(boolean value) {
        this.wrapped = value;
    }


    /**
     * Sets the title of the book.
     */
    public final void setTitle(String value) {
        this.title = value;
    }


    /**
     * Gets the title of the book.
     */
    public final String getTitle() {
        return this.title;
    }


    /**
     * Gets the font of the pages.
     */
    public final BitmapFont getFont() {
        return AppContext.getInstance().getFont();
    }


    /**
     * Draws the current page at the position of the book.
     */
    public void paint(Graphics g, int x, int y) {
        if (this.isEnabled() && this.currentPage != null) {
            this.currentPage.paint(g, x + this.getX(), y + this.getY());
        }
    }


} //end class BookBase
