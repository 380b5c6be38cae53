package unnamed;

import java.util.Vector;

/**
 * Factory for the path, paint and clip objects; most creators may fail with FormatException on bad
 * input.
 */
public interface ShapeFactory
{
	public abstract FillPaint createPath(int id)
	  throws FormatException;

	public abstract ClipPath transform(ClipPath path);

	public abstract ClipStream createPaint(FillPaint paint, StrokeAttributes attributes);

	public abstract StrokeAttributes createPattern(float value, int first, int second, int third, int[] array, int fourth)
	  throws FormatException;

	/**
	 * Vector items is passed through as given; its element types are fixed by the implementation.
	 */
	public abstract FillPaint createShape(float x, float y, AffineMatrix matrix, Vector items);

	public abstract FillPaint createLine(DataStream data, Rectangle bounds);

	public abstract ClipStream createFill(FillPaint paint);

	public abstract FillPaint createDash(int id, float value)
	  throws FormatException;

	public abstract ClipStream createClip();

	public abstract ClipPath currentMatrix();
}
