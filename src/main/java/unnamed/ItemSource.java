package unnamed;

/**
 * Describes an object that provides a sequence of items as an array.
 */
public interface ItemSource {


    /**
     * Gets all the items of the source.
     */
    Item[] getItems();


} //end interface ItemSource
