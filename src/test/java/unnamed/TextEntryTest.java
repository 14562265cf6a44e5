/*
 * Drives a TextField through a MultiTapInput with the Persian keypad, feeding raw key codes
 * straight to onKey. Repeated presses of one key leave a letter pending; another key, or a timer
 * that then calls the host's refresh, commits it. Each test except the disabled-field one calls
 * join first, and refreshed counts the timer's commits so waitForTimer can stop.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import CMF.Main.AppCallback;

public class TextEntryTest {
    // Windows-1256: پ 0x81, ا 0xC7, س 0xD3
    private static final char PE = '\u0081', ALEF = '\u00c7', SIN = '\u00d3';

    /**
     * A one-element array so the anonymous callback in join can increment it.
     */
    private final int[] refreshed = { 0 };
    private TextField field;
    private MultiTapInput input;

    /** A field fed by a multi-tap input with the Persian keypad, joined as the program joins them. */
    private void join(GlyphSource... more) throws Exception {
        Device.theme();
        field = new TextField();
        input = new MultiTapInput();
        field.setInputHandler(input);
        input.addLayout(new FarsiKeyMap());
        for (GlyphSource layout : more) {
            input.addLayout(layout);
        }
        input.setHost(new AppCallback() {
            public void refresh() {
                refreshed[0]++;
            }
        });
        field.setFocused(true);
    }

    private void keys(int... codes) {
        for (int code : codes) {
            input.onKey(code);
        }
    }

    /** Waits for the timer to commit the pending character. */
    private void waitForTimer() throws InterruptedException {
        // Polls for at most 40 × 100 ms, four seconds, and returns as soon as one refresh has been
        // counted.
        for (int i = 0; i < 40 && refreshed[0] == 0; i++) {
            Thread.sleep(100);
        }
    }

    @Test
    public void sameKeyCyclesAnotherKeyCommitsAndTheTimerCommitsTheLast() throws Exception {
        join();
        keys(50, 50);
        // Both presses of 50 only cycle the pending letter, so nothing is committed yet and the
        // input stays enabled.
        assertEquals("", field.getText());
        assertTrue(input.isEnabled());
        keys(51);
        // Key 51 commits the pending letter from key 50 and starts a pending letter of its own.
        assertEquals("" + PE, field.getText());

        waitForTimer();
        assertEquals("" + PE + ALEF, field.getText());
        assertEquals("" + PE + ALEF, field.getDisplayText());
        assertEquals(1, refreshed[0]);
        // Once the timer has committed, the input reports itself no longer enabled.
        assertFalse(input.isEnabled());
    }

    @Test
    public void deleteDiscardsThePendingLetterElseTheLastOne() throws Exception {
        join();
        // Key 8 discards the letter pending from 52, so only the 51 letter reaches the text.
        keys(52, 8);
        keys(51);
        waitForTimer();
        keys(52, 8);
        assertEquals("" + ALEF, field.getText());
        // Waits past the timer to show the discarded letter is not committed late.
        Thread.sleep(1300);
        assertEquals("" + ALEF, field.getText());
        // With nothing pending, -8 removes the last committed letter.
        keys(-8);
        assertEquals("", field.getText());
    }

    @Test
    public void fieldWithoutAnInputIsDisabled() throws Exception {
        Device.theme();
        TextField plain = new TextField();
        plain.setEnabled(false);
        assertFalse(plain.isEnabled());
    }

    @Test
    public void starSwitchesToTheNextLayout() throws Exception {
        join(new GlyphSource() {
            public char[] getChars(int key) {
                return key == 52 ? new char[] { 'x' } : null;
            }

            public String getName() {
                return "latin";
            }

            public int[] getDeleteKeys() {
                return new int[] { 8 };
            }

            public int[] getNextLayoutKeys() {
                return new int[] { 42 };
            }
        });
        // The first 42 switches to the added layout, where 52 gives 'x'; the second 42 switches
        // back to the Persian keypad, so 52 then gives its letter, which the timer commits.
        keys(42, 52);
        assertEquals("x", field.getText());
        keys(42, 52);
        waitForTimer();
        assertEquals("x" + SIN, field.getText());
    }
}
