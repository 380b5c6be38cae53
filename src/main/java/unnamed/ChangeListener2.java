/*
 * Callback pair that reports a Connection2 being added or removed.
 */
package unnamed;

public interface ChangeListener2 {
    void onAdded(Connection2 conn);
    void onRemoved(Connection2 conn);
}
