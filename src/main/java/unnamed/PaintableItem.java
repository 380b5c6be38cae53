/*
 * A display-list item that draws itself onto a canvas with the list's paint state, and frees its
 * resources when the list releases its items.
 */
package unnamed;

public interface PaintableItem {

	void draw(Canvas2 canvas, PaintStyle paint);

	void dispose();
}
