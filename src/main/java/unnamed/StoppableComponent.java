/*
 * Adds a running flag that starts true and that stop clears whatever its argument.
 */
package unnamed;

public abstract class StoppableComponent extends Component {
    public final void stop(boolean keepLast) {
        this.running = false;
    }

    public final boolean isRunning() {
        return running;
    }

    private boolean running = true;
}
