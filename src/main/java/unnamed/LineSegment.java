/*
 * Stores one segment as a start point and an end point and reports it to a Transform as an X range
 * and a Y range, optionally after applying a Matrix2D.
 */
package unnamed;

public class LineSegment {
	/**
	 * Coordinate buffer that specifies all X and Y coordinates for this
	 * segment. Only these four coordinates are valid for the segment. The
	 * coordinates are stored in the form [x0, y0, x1, y1].
	 */
	private final float[] coords = new float[4];

	public LineSegment(Point2D start, float val, boolean isVertical) {
		setPoints(start, val, isVertical);
	}

	public LineSegment(Point2D origin, float[] coordinates, int off) {
		setPointsFromArray(origin, coordinates, off);
	}

	public LineSegment(PointF2 start, float val, boolean isVertical) {
		this(new Point2D(start.x, start.y), val, isVertical);
	}

	public LineSegment(PointF2 origin, float[] coordinates, int off) {
		this(new Point2D(origin.x, origin.y), coordinates, off);
	}

	public void setPoints(PointF2 origin, float length, boolean isVertical) {
		setPoints(new Point2D(origin.x, origin.y), length, isVertical);
	}

	public void setPointsFromArray(PointF2 origin, float[] coordinates, int off) {
		setPointsFromArray(new Point2D(origin.x, origin.y), coordinates, off);
	}

	/**
	 * As drawTo, for a VectorPath: the ranges widen the box, after the AffineMatrix when one is
	 * given.
	 */
	public void drawTo(AffineMatrix matrix, BoundingBox box) {
		float[] coords = matrix != null ? matrix.transformArray(this.coords) : this.coords;
		final DoubleRange rangeX = DoubleRange.of(coords[0], coords[2]);
		final DoubleRange rangeY = DoubleRange.of(coords[1], coords[3]);
		if (rangeX != null && rangeY != null) {
			box.includeRange(rangeX, rangeY);
		}
	}

	/**
	 * The callback must not be null. When a matrix is given, the array returned by transformPoints
	 * is used in place of the stored coordinates. The callback runs only when DoubleRange.of yields a
	 * range for both axes.
	 */
	public void drawTo(Matrix2D matrix, Transform callback) {
		if (callback == null) {
			throw new NullPointerException();
		}
		float[] coords = this.coords;
		if (matrix != null) {
			coords = matrix.transformPoints(coords);
		}

		final DoubleRange RangeX = DoubleRange.of(coords[0], coords[2]);
		final DoubleRange RangeY = DoubleRange.of(coords[1], coords[3]);
		if (RangeX != null && RangeY != null) {
			callback.extend(RangeX, RangeY);
		}
	}

	/**
	 * The length argument is used as the end coordinate and is not added to the origin. Origin (2,
	 * 3) with 10 gives [2, 3, 2, 10] when vertical and [2, 3, 10, 3] when horizontal.
	 */
	public void setPoints(Point2D origin, float length, boolean isVertical) {
		coords[0] = origin.x;
		coords[1] = origin.y;
		coords[2] = (isVertical ? origin.x : length);
		coords[3] = (!isVertical ? origin.y : length);
	}

	/**
	 * Specifies the given origin point and a buffer of end points. The coordinates
	 * array must contain at least two elements from <tt>off</tt> on
	 * for this method to succeed.
	 * 
	 * @param origin
	 *                            Start point. This value must not be null.
	 * @param coordinates
	 *                            Buffer that contains the X and Y end coordinates
	 *                            for this segment.
	 * @param off
	 *                            Index into the coordinate buffer that specifies
	 *                            the starting position of the end coordinates.
	 */
	public void setPointsFromArray(Point2D origin, float[] coordinates, int off) {

		// check whether we can create this object with the given buffer
		if (coordinates.length < 2) {
			throw new IllegalArgumentException("Coordinate buffer is not large enough");
		}
		// Two values must remain from off onward: a buffer of five with off 3 passes, but with off
		// 4 it throws.
		if (coordinates.length - off < 2) {
			throw new IllegalArgumentException("Buffer offset is too large for the coordinate buffer");
		}

		// set the coordinate buffer
		coords[0] = origin.x;
		coords[1] = origin.y;
		coords[2] = coordinates[off++];
		coords[3] = coordinates[off++];
	}
}
