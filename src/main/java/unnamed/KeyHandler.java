package unnamed;

/**
 * Interface to a key codes movement.
 */
public interface KeyHandler {


    /**
     * Handles a key press.
     */
    void onKey(int keyCode);


} //end interface KeyHandler
