/*
 * Callbacks that run when an ItemChange is added or removed.
 */
package unnamed;

public interface ItemChangeListener {
  void onAdded(ItemChange item);

  public void onRemoved(ItemChange item);
}
