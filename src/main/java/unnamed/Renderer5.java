/*
 * Declares drawing of regions and shapes, shape removal, and integer width and height queries.
 */
package unnamed;

public interface Renderer5 {
	void drawRegion(double x, double y, boolean wrap, double distance, DocumentContext layout) throws ParseException;

	void drawShape(Point shape, DocumentContext layout);

	void removeShape(Point shape);

	int width();

	int height();
}
