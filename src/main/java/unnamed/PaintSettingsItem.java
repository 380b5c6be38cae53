/*
 * Marks a display-list item that changes the stroke settings of the paint state.
 */
package unnamed;

public interface PaintSettingsItem {
}
