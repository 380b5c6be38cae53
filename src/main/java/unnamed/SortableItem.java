/*
 * A value that the ordering and notification code can hand around; DelegatingValue shows the
 * value it wraps as one.
 */
package unnamed;

public interface SortableItem {
}
