/*
 * Builds a three-page book through PackWriter and drives it with key codes. It checks the title,
 * paging with and without wrapping, and the binding handed to the listener on selection.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import fbook.CompletionListener;

public class BookTest {
    private static Book book(boolean wrapped) throws Exception {
        Device.theme();
        return Book.create(PackWriter.book("title", wrapped, new String[] { "one", "two", "three" },
                new String[] { "text(about)", "input(name,long)", "check(remember)" }));
    }

    private static String page(Book book) {
        return book.getCurrentPage().getText();
    }

    @Test
    public void selectHandsTheListenerTheBookAndItsPage() throws Exception {
        final Book book = book(false);
        final Binding[] selected = { null };
        book.setListener(new CompletionListener() {
            public void onComplete() {
                fail();
            }

            public void onComplete(Binding binding) {
                selected[0] = binding;
            }
        });
        assertEquals("title", book.getTitle());
        assertEquals("one", page(book));

        // Key -2 moves on to "two" and -5 selects it, so the binding's target is the book and its
        // value that page, whose command parses to the name "input" and the args "name" and
        // "long".
        book.onKey(-2);
        book.onKey(-5);
        assertSame(book, selected[0].getTarget());
        assertSame(book.getCurrentPage(), selected[0].getValue());
        FunctionCall command = ((Page) selected[0].getValue()).getCommand();
        assertEquals("input", command.getName());
        assertArrayEquals(new String[] { "name", "long" }, command.getArgs());
        // A single argument still comes back as a one-element array.
        assertArrayEquals(new String[] { "about" }, new FunctionCall("text(about)").getArgs());
    }

    @Test
    public void pagingStopsAtTheEndsUnlessWrapped() throws Exception {
        Book book = book(false);
        // Unwrapped, -1 at the first page and -2 at the last leave the page as it is, so three
        // forward keys from "one" stop at "three".
        book.onKey(-1);
        assertEquals("one", page(book));
        book.onKey(-2);
        book.onKey(-2);
        book.onKey(-2);
        assertEquals("three", page(book));

        book = book(true);
        book.onKey(-1);
        assertEquals("three", page(book));
        book.onKey(-2);
        assertEquals("one", page(book));
    }
}
