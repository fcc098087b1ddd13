package app.list.type;

/**
 * Interface {@link TypedItem} used to provide multiple-type item in recycler view
 *
 */
public interface TypedItem {

    /**
     * Returns the type of this item.
     *
     * @return the type of current item.
     */
    int getType();
}
