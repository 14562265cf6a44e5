/*
 * When the timer fires, commits the pending multi-tap character by appending the current cycle's
 * character for the last key to the owner's text. It then resets the key and cycle state, clears
 * the pending flag and refreshes the host.
 */
package unnamed;

import java.util.TimerTask;

final class TypewriterTask extends TimerTask {
    public TypewriterTask(MultiTapInput host) {
        this.host = host;
    }

    public final void run() {
        // Locks the host so that reading the key state and updating the text happen as one step.
        synchronized (host) {
            String text = host.getOwner().getText();
            text += MultiTapInput.getLayout(host).getChars(MultiTapInput.getLastKey(host))[MultiTapInput.getCycleIndex(host)];
            host.getOwner().setText(text);

            MultiTapInput.resetLastKey(host, 0);
            MultiTapInput.resetCycleIndex(host, 0);
            MultiTapInput.clearTiming(host, false);
        }

        host.setPending(false);
        MultiTapInput.getHost(host).refresh();
    }

    private final MultiTapInput host;
}
