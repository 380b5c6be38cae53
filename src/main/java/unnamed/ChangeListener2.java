/*
 * Callback pair that reports an ItemChange being added or removed.
 */
package unnamed;

public interface ChangeListener2 {
    void onAdded(ItemChange conn);
    void onRemoved(ItemChange conn);
}
