/*
 * Declares a drawable, fillable and strokable text element that carries a string, a font, a fill
 * colour, bounds, padding, a location and visibility, and resolves a transform from a matrix.
 */
package unnamed;

public interface TextElement2 extends Drawable, Fillable, Strokable {
	FontInstance getFont();

	float getLineSpacing();

	float getSpacingAfter();

	PathSegment getBounds();

	boolean isVisible();

	void setVisible(boolean visible);

	void setFont(FontInstance font);

	void setBounds(PathSegment bounds);

	void setFill(GraphicsColor fill);

	Transform resolve(Matrix2D matrix);

	GraphicsColor getFill();

	void setPadding(int horizontal, int vertical);

	String getString();

	float getWidth();

	void setLocation(float x, float y);

	void setTransform(Matrix2D transform);

	void setString(String string);
	void setClipPath(ShapeCollection clip);
}
