package unnamed;

/**
 * Represents an operation that processes an indexed item.
 */
public interface IndexedConsumer {
    /**
     * Performs this operation on the given item data.
     *
     * @param itemIndex The index of the item.
     * @param itemData The item to be processed.
     */
	void accept(int itemIndex, ParcelableData itemData);
}
