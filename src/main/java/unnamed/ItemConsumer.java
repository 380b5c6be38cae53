package unnamed;

import java.util.ArrayList;

/**
 * Receives items from a producer.
 */
public interface ItemConsumer {
    /**
     * Receive a file locator
     *
     * @param aLocator The file locator
     */
    public void accept(FileLocator aLocator);

    /**
     * Receive multiple items.
     *
     * @param aList List of items
     */
    public void accept(ArrayList aList);

    /**
     * Finish client processing.
     */
    public void finish();
}
