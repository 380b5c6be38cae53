package unnamed;

import java.util.ArrayList;

/**
 * Callback interface for listeners of a data source.
 */
public interface DataListener2 {
    /**
     * Called when a refresh occurs.
     */
    public void onRefresh();

    /**
     * @param printerDescriptor the changed item
     */
    public void onItemChanged(NetHost printerDescriptor);

    /**
     * @param list the loaded items
     */
    public void onItemsLoaded(ArrayList list);
}
