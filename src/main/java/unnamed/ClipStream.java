package unnamed;

/**
 * A path with drawing state, built from moves, lines, curves and arcs, with stroke, fill and
 * winding rule.
 */
public abstract interface ClipStream extends ChartAreaHolder, StyleHolder, Streamable {

	FillPaint getFillPaint();

	StrokeAttributes getStrokeAttributes();

	void setLineCap(final int cap);

	byte getWindingRule();

	void setLineJoin(final int join);

	void closePath();

	void setOrigin(final int x, final int y);

	/**
	 * Arc parameters follow the elliptical arc form: radii, rotation, large-arc and sweep flags,
	 * then the end point.
	 */
	void arcTo(final float radiusX, final float radiusY, final float rotation, final boolean largeArc, final boolean sweep, final float x, final float y);

	void setStroke(final StrokeAttributes stroke);

	void setPaint(final FillPaint paint);

	FillPaint getPaint();

	/**
	 * Bounds are measured after the given transform is applied.
	 */
	BoundingBox getBounds(final AffineMatrix transform);

	void moveTo(final float x, final float y);

	void cubicTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3);

	void setFillPaint(final FillPaint paint);

	void lineTo(final float x, final float y);

	/**
	 * These move along one axis only and keep the other coordinate.
	 */
	void horizontalTo(final float x);

	void verticalTo(final float y);

	boolean isClosed();

	boolean isEmpty();

	VectorPath getPath();

	/** The paint that the shape is filled with. */
	FillPaint getFill();

	/** The shape's second paint: the stroke's colour, or the mask of an image fill. */
	FillPaint getStrokePaint();

	void curveTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3);

	/** The older canvas's names for the members above. */
	default FillPaint getMask() {
		return getStrokePaint();
	}

	default StrokeAttributes getStroke() {
		return getStrokeAttributes();
	}

	/**
	 * The transform that the clip and the shape are drawn under: none, as a shape is placed by its
	 * path's own transform and its clip by the transforms of the clip's paths.
	 */
	default AffineMatrix getClip() {
		return null;
	}

	default void setClip(ClipPath clip) {
		setStyle(clip);
	}

	default VectorPath getSource() {
		return getPath();
	}

	default void setPattern(FillPaint paint) {
		setFillPaint(paint);
	}

	default void startAt(int x, int y) {
		moveTo(x, y);
	}

	default void horizontalLineTo(int x) {
		horizontalTo(x);
	}

	default void verticalLineTo(int y) {
		verticalTo(y);
	}
}
