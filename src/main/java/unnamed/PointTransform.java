/*
 * Bounds of a glyph that starts left of the current point: the point, the glyph's left edge and
 * its measured height and width, with the transform that was installed when they were measured.
 * It gives the outline offset at that left edge and widens the glyph's metrics by the overhang.
 */
package unnamed;

public class PointTransform
{
	private final float[] point;
	private final float left;
	private final float height;
	private final float width;
	private final Matrix2D matrix;

	public PointTransform(float[] point, float left, float height, float width, Matrix2D matrix)
	{
		this.point = new float[] { point[0], point[1] };
		this.left = left;
		this.height = height;
		this.width = width;
		this.matrix = matrix;
	}

	/**
	 * The outline offset: the left edge at the current point's height, through the transform.
	 */
	public float[] getOffset()
	{
		float[] offset = new float[] { left, point[1] };
		if (matrix != null)
			matrix.transformPoint(offset);
		return offset;
	}

	/**
	 * The glyph's metrics with the width grown by the overhang left of the current point, and the
	 * height at least the measured one, both at the given scale.
	 */
	public GlyphMetrics2 applyTo(final GlyphMetrics2 glyph, float scale)
	{
		final int extra = Math.round((point[0] - left) * scale);
		final int minHeight = Math.round(height * scale);
		final int minWidth = Math.round(width * scale);
		return new GlyphMetrics2()
		{
			public float getAdvanceX() { return glyph.getAdvanceX(); }
			public float getAdvanceY() { return glyph.getAdvanceY(); }
			public int getWidth() { return Math.max(glyph.getWidth() + extra, minWidth); }
			public int getHeight() { return Math.max(glyph.getHeight(), minHeight); }
			public float getAscent() { return glyph.getAscent(); }
			public float getDescent() { return glyph.getDescent(); }
		};
	}
}
