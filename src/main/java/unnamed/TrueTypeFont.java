/*
 * Adapts a FontWrapper2 font to the CharMap interface: it maps character codes to glyph indices by
 * an encoding mode and returns glyph metrics and outlines placed at a current point. setMatrix
 * stores that point and an ascent, setFont installs a transform, with any skew from setSpacingX,
 * on the wrapped font, and glyphBounds combines them before each metrics, outline or write call.
 * On a valid font setFont must have run before any glyph call, because glyphBounds uses the stored
 * transform directly. The arrays point and tmpPoint are reused by every call, so results depend on
 * call order.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public class TrueTypeFont implements CharMap
{
	// Constants
	private static final Matrix2D POINTS_TO_PIXELS = new Matrix2D(72f, 0f, 0f, 72f, 0f, 0f);
	/**
	 * Passed as the outline offset when glyphBounds yields no bounds.
	 */
	private static final float[] ZERO_OFFSETS = new float[2];
	// Members
	private final boolean valid;
	private final int[] glyphIds;
	private final byte encoding;
	private FontWrapper2 font;
	/**
	 * Consulted by encodings 1 and 3; for encoding 1 a non-null cmap takes the place of glyphIds
	 * entirely.
	 */
	private final Map cmap;
	/**
	 * Set by setSpacingY and returned by getAscent.
	 */
	private float fontSize;
	private float ascent;
	private final float[] point = new float[2];
	private final float[] tmpPoint = new float[2];
	/**
	 * Tangent of the angle given to setSpacingX; zero means no shear.
	 */
	private double skew;
	// Font parameters
	private Matrix2D transform;

	public TrueTypeFont(String fontName, int style, byte encoding, int[] encodingTable, Map cmap) throws IOException
	{
		font = new FontWrapper2(fontName, (short) 0x48, style);
		this.encoding = encoding;
		this.glyphIds = encodingTable;
		this.cmap = cmap;
		// When the wrapped font is not valid, setMatrix ignores its input and glyphBounds always
		// returns null.
		valid = font.isValid();
	}

	private PointTransform glyphBounds(int code)
	{
		PointTransform transform = null;
		if (valid)
		{
			// Map the current point through the font transform
			this.transform.transform(point, 0, tmpPoint, 0, point.length);

			// measureHeight returns the second bearing component divided by 72; if that lies left
			// of the current x, the translation point becomes that value with the current y, run
			// through the transform.
			float xOffset = measureHeight(code);
			if (xOffset < point[0])
			{
				tmpPoint[0] = xOffset;
				tmpPoint[1] = point[1];
				this.transform.transformPoint(tmpPoint);
			}

			font.setTranslation(tmpPoint, ascent, ascent);

			// Bounds are built only in that same case; otherwise callers get null and use the
			// glyph as the font returns it.
			transform = (xOffset < point[0]) ? createGlyphBounds(code, xOffset) : null;
		}

		return transform;
	}

	private final float measureHeight(int code)
	{
		// Measure with the point-size transform, restoring the current one afterwards
		Matrix2D savedFont = getFontName();
		// The font is switched to POINTS_TO_PIXELS only when another transform is installed, and
		// restored afterwards, so the bearing is measured in that scale; with no transform
		// installed, savedFont is null and nothing is switched.
		boolean replacing = savedFont != null && !savedFont.equals(POINTS_TO_PIXELS);
		if (replacing)
		{
			setFont(POINTS_TO_PIXELS);
		}
		font.setTranslation(null, ascent, ascent);

		// For example, a bearing of 36 gives 0.5.
		float lb = font.getGlyphBearing(code)[1] / 72f;

		if (replacing)
		{
			setFont(savedFont);
		}

		return lb;
	}

	/** 
	 * Creates the bounds of the glyph at the current point.
	 * @param code The glyph to be drawn at the point of interest
	 * @param left The offset to use for the bounds
	 * @return PointTransform The bounds of the glyph
	 */
	private final PointTransform createGlyphBounds(int code, float left)
	{
		boolean replacing = false;
		Matrix2D savedFormatsTransiently = getFontName();
		if (savedFormatsTransiently != null && !savedFormatsTransiently.equals(POINTS_TO_PIXELS))
		{
			setFont(POINTS_TO_PIXELS);
			float[] tmpPoint = new float[2];
			POINTS_TO_PIXELS.transform(point, 0, tmpPoint, 0, point.length);
			font.setTranslation(tmpPoint, ascent, ascent);
			replacing = true;
		}

		// Width and ascent are read at scale 1 and divided by 72, so a width of 144 gives 2.
		GlyphMetrics2 lsb = font.getGlyphMetrics(code, 1f);
		float width = lsb.getWidth() / 72f;
		float height = lsb.getAscent() / 72f;

		if (replacing)
		{
			setFont(savedFormatsTransiently);
			font.setTranslation(tmpPoint, ascent, ascent);
		}

		return new PointTransform(point, left, height, width, savedFormatsTransiently);
	}

	@Override
	public void writeGlyphs(int start, int end, int type, byte[] data)
	{
		glyphBounds(start);
		font.renderGlyph(start, end, type, data);
	}

	@Override
	public void setMatrix(float[] cursor, float height)
	{
		if (valid)
		{
			if (cursor != null)
			{
				point[0] = cursor[0];
				point[1] = cursor[1];
			}
			ascent = height;
		}
	}

	@Override
	public final void setFont(Matrix2D transform)
	{
		if (transform == null)
		{
			transform = new Matrix2D();
		}
		// Update when skewed or when the transform differs from the current one
		if (skew != 0 || this.transform == null || !this.transform.equals(transform))
		{
			Matrix2D skewedTransform = transform;
			if (skew != 0)
			{
				// The shear adds skew times one entry to the next in constructor order; with skew
				// 1 and the identity the arguments are 1, 1, 0, 1, and translation is always set
				// to zero.
				skewedTransform = new Matrix2D(transform.m00, transform.m00 * skew + transform.m10, transform.m01, transform.m01 * skew + transform.m11, 0, 0);
			}
			font.setTransform(skewedTransform);
			// The unsheared transform is stored, so getFontName and later comparisons see what the
			// caller passed, while a nonzero skew forces the font update on every call.
			this.transform = new Matrix2D(transform);
		}
	}

	/**
	* Returns the metrics of the glyph, adjusted by its bounds when there are any.
	* @param code The character for which the metrics are required.
	* @param yAxis The scale passed to the font
	* @return GlyphMetrics2 The glyph metrics
	*/
	public GlyphMetrics2 getGlyphOutline(int code, float yAxis)
	{
		PointTransform bounds = glyphBounds(code);

		GlyphMetrics2 glyph = font.getGlyphMetrics(code, yAxis);
		// Bounds are applied only when both the metrics and the bounds exist; otherwise the raw
		// metrics, possibly null, come back.
		return (glyph != null && bounds != null) ? bounds.applyTo(glyph, yAxis) : glyph;
	}

	@Override
	public GlyphPath getGlyph(int code, float yAxis)
	{
		PointTransform bounds = glyphBounds(code);
		return font.getGlyphOutline(code, yAxis, (bounds != null) ? bounds.getOffset() : ZERO_OFFSETS);
	}

	@Override
	public int getNumGlyphs()
	{
		return font.getNumGlyphs();
	}

	@Override
	public void setSpacingX(float value)
	{
		// Converts degrees to a shear factor: 45 gives about 1.0 and 0 gives exactly 0. setFont
		// then reapplies the stored transform, or an identity one if none is set yet.
		this.skew = (value == 0) ? 0 : Math.tan(Math.toRadians(value));
		// Update our transform to implement the skew
		setFont(this.transform);
	}

	@Override
	public void setSpacingY(float value)
	{
		this.fontSize = value;
		// A positive value sets style 2 and passes the value on as slant; zero or negative sets
		// style 0.
		if (value > 0)
		{
			font.setStyle(2);
			font.setSlant(value);
		} else
		{
			font.setStyle(0);
		}
	}

	@Override
	public float getAscent()
	{
		return fontSize;
	}

	@Override
	public short getFlags()
	{
		return 0x48;
	}

	@Override
	public Matrix2D getFontData()
	{
		return POINTS_TO_PIXELS;
	}

	@Override
	public Matrix2D getFontName()
	{
		return transform;
	}

	@Override
	public int getGlyphIndex(int i)
	{
		Integer code;
		int index;
		int glyph;
		// Encoding 1 uses cmap if present, otherwise glyphIds or the low 16 bits looked up in the
		// font; 2 looks the low 16 bits up in the font; 3 maps through cmap, or returns the low 16
		// bits unchanged when there is no cmap. Any other encoding, or a cmap miss, gives 0.
		switch (encoding)
		{
			case 1:
				if (cmap != null)
				{
					code = (Integer) cmap.get(i & 0xffff);
					if (code != null)
					{
						return code.intValue();
					}
				} else
				{
					// Apply optional character to glyph mapping
					if (glyphIds != null)
					{
						// glyphIds is indexed by the raw code, so i must lie within the table.
						index = glyphIds[i];
					} else
					{
						index = i & 0xffff;

						// Warn about control characters
						if (index < 0x100 && (index & 0x7f) < 0x20)
						{
							// Warns for codes below 0x100 whose low 7 bits are below 0x20: 0x09
							// and 0x85 warn, 0x41 does not.
							Log.logWarn(String.format("Control character U+%04x found", index));
						}
					}

					// The long mask keeps the index non-negative; a result of 0 is logged but
					// still returned.
					glyph = font.getGlyphIndex(index & 0xffffl);
					if (glyph == 0)
					{
						Log.logWarn(String.format("No glyph ID for U+%04x ", index & 0xffff));
					}
					return glyph;
				}
				break;
			case 2:
				return font.getGlyphIndex(i & 0xffffl);
			case 3:
				index = i & 0xffff;
				if (cmap != null)
				{
					code = (Integer) cmap.get(index);
					if (code != null)
					{
						return code.intValue();
					}
				} else
				{
					return index;
				}
				break;
		}
		return 0;
	}

	@Override
	public GlyphMetrics2 getGlyphInfo(int code)
	{
		// Same as getGlyphOutline at scale 1.
		return getGlyphOutline(code, 1);
	}
}
