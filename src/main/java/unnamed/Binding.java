package unnamed;

/**
 * Binding pairs a value with the component it came from.
 */
public final class Binding {

    /**
     * The value stored in the binding.
     */
    private Object value;

    /**
     * The component the data is attached to.
     */
    private Component target;


    /**
     * Set the object holder.
     */
    public final void setTarget(Component value) {
        this.target = value;
    }


    /**
     * Get the object holder.
     */
    public final Component getTarget() {
        return this.target;
    }


    /**
     * Sets the object value holder.
     */
    public final void setValue(Object value) {
        this.value = value;
    }


    /**
     * Gets the object value holder.
     */
    public final Object getValue() {
        return this.value;
    }


} //end class Binding
