/*
 * SortableItem: TODO-DESC
 */
package unnamed;

public interface SortableItem {
}
