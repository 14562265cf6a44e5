/*
 * isRtl returns the component's visibility, so a visible container counts as right-to-left.
 */
package unnamed;

public abstract class Container extends TextComponent {
    public boolean isRtl() {
        return isVisible();
    }
}
