/*
 * Declares drawing of regions and shapes, shape removal, and integer width and height queries.
 */
package unnamed;

public interface Renderer5 {
	void drawRegion(double x, double y, boolean wrap, double distance, LayoutContext layout) throws ParseException;

	void drawShape(Point shape, LayoutContext layout);

	void removeShape(Point shape);

	int width();

	int height();
}
