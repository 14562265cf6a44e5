package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import fbook.CompletionListener;

/**
 * A Book is a component that presents a sequence of Pages to the user. To do
 * this, the book listens to navigation events, and responds by moving
 * between pages. When the user selects the current page, the book fires the
 * event to its listener.
 */
public final class Book
        extends BookBase
        implements KeyHandler {


    /**
     * The event listener.
     */
    private CompletionListener listener;


    /**
     * Gets the current Page displayed by the Book.
     */
    public final Page getCurrentPage() {
        return (Page) this.currentPage;
    }


    /**
     * Loads the Book from the provided source data.
     */
    public final void load(byte[] source) {

        try {
            ByteArrayInputStream baInput = new ByteArrayInputStream(source);
            DataInputStream dataInput = new DataInputStream(baInput);

            // remove all pages
            this.clear();

            int count = dataInput.read();
            // skip an unused byte
            dataInput.read();
            this.setWrapped(dataInput.readBoolean());

            // check for a title
            int chlen = dataInput.readInt();

            if (chlen > 0) {
                // read the title character by character
                char[] title = new char[chlen];
                for (int j = 0; j < chlen; j++) {
                    title[j] = (char) dataInput.read();
                }

                this.setTitle(new String(title));
            } else {
                this.setTitle(null);
            }

            for (int i = 0; i < count; i++) {
                Page p = new Page();
                p.setStyle(dataInput.readByte());

                // read the text character by character
                chlen = dataInput.readInt();
                char[] text = new char[chlen];
                for (int j = 0; j < chlen; j++) {
                    text[j] = (char) dataInput.read();
                }
                p.setText(new String(text));

                // read the command string
                chlen = dataInput.readInt();
                char[] command = new char[chlen];
                for (int j = 0; j < chlen; j++) {
                    command[j] = (char) dataInput.read();
                }
                p.setCommand(new FunctionCall(new String(command)));
                p.setFont(getFont());
                p.setLayout(getWidth());

                this.addPage(p);
            }
            this.setCurrentIndex(0);
            dataInput.close();
            baInput.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Creates a new Book instance from the specified source data.
     */
    public final static Book create(byte[] source) {
        try {
            Book b = new Book();
            b.load(source);
            return b;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Event received from the key bindings of the page.
     */
    public final void onKey(int keyCode) {
        // check navigation: -1 moves back, -2 moves forward, -5 selects
        if (keyCode == -1) {
            this.back();
        } else if (keyCode == -2) {
            this.forward();
        } else {
            if (keyCode == -5) {
                if (this.listener != null) {
                    // fire the event
                    Binding b = new Binding();
                    b.setTarget(this);
                    b.setValue(this.getCurrentPage());
                    listener.onComplete(b);
                }
            }
        }
    }


    /**
     * Set the event callback instance.
     */
    public final void setListener(CompletionListener listener) {
        this.listener = listener;
    }
} //end class Book
