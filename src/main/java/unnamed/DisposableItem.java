/*
 * A display-list item that holds resources to free when the list releases its items.
 */
package unnamed;

public interface DisposableItem {

	void dispose();
}
