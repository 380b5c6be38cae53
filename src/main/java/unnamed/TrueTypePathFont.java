/*
 * The PathFont of a font file, on a GlyphFont2 face: it maps character codes to glyph indices by an
 * encoding mode and returns glyph outlines, metrics and bitmaps placed at a current point. It is
 * TrueTypeFont's counterpart for the drivers that draw through PathFont: setMatrix stores that
 * point and an ascent, setTransform installs a transform, with any skew from setSpacing, on the
 * face.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public class TrueTypePathFont implements PathFont
{
	private static final AffineMatrix POINTS_TO_PIXELS = new AffineMatrix(72f, 0f, 0f, 72f, 0f, 0f);
	private static final float[] ZERO_OFFSETS = new float[2];
	private final GlyphFont2 font;
	private final byte encoding;
	private final int[] glyphIds;
	/**
	 * Consulted by encodings 1 and 3; for encoding 1 a non-null cmap takes the place of glyphIds.
	 */
	private final Map cmap;
	private final float[] point = new float[2];
	private final float[] tmpPoint = new float[2];
	private float ascent;
	private float spacing;
	/**
	 * Tangent of the angle given to setSpacing; zero means no shear.
	 */
	private double skew;
	private AffineMatrix transform;

	/**
	 * faceIndex picks the face within a font collection file.
	 */
	public TrueTypePathFont(String fontName, int faceIndex, byte encoding, int[] encodingTable, Map cmap) throws IOException
	{
		font = new GlyphFont2(fontName, (short) 0x48, faceIndex);
		this.encoding = encoding;
		this.glyphIds = encodingTable;
		this.cmap = cmap;
	}

	/**
	 * Places the face at the current point mapped through the transform.
	 */
	private void place()
	{
		if (transform != null)
		{
			transform.transform(point, 0, tmpPoint, 0, 1);
		}
		else
		{
			tmpPoint[0] = point[0];
			tmpPoint[1] = point[1];
		}
		font.setTransformation(tmpPoint, ascent, ascent);
	}

	@Override
	public ClipStream createGlyph(int glyphIndex, float depth)
	{
		place();
		return font.getGlyphOutline(glyphIndex, depth, ZERO_OFFSETS);
	}

	@Override
	public void setGlyphData(int glyphIndex, int byteWidth, int numRows, byte[] data)
	{
		place();
		font.loadBitmap(glyphIndex, byteWidth, numRows, data);
	}

	@Override
	public void setMatrix(float[] cursor, float height)
	{
		if (cursor != null)
		{
			point[0] = cursor[0];
			point[1] = cursor[1];
		}
		ascent = height;
	}

	@Override
	public void setTransform(AffineMatrix transform)
	{
		if (transform == null)
		{
			transform = new AffineMatrix();
		}
		AffineMatrix skewed = transform;
		if (skew != 0)
		{
			// The shear moves x by skew times y before the transform; translation is dropped.
			skewed = new AffineMatrix(transform.m00, transform.m01, transform.m00 * skew + transform.m10, transform.m01 * skew + transform.m11, 0, 0);
		}
		font.setMatrix(skewed);
		// The unsheared transform is kept, so getEndPoint gives back what the caller passed.
		this.transform = new AffineMatrix(transform);
	}

	@Override
	public int getNumGlyphs()
	{
		return font.getNumGlyphs();
	}

	@Override
	public void setSpacing(float value)
	{
		// Degrees to a shear factor; the stored transform is applied again with it.
		this.skew = (value == 0) ? 0 : Math.tan(Math.toRadians(value));
		setTransform(this.transform);
	}

	@Override
	public float getSpacing()
	{
		return spacing;
	}

	@Override
	public void setOffset(float value)
	{
		this.spacing = value;
		// A positive value draws the outline at that stroke size; otherwise the glyph is filled.
		if (value > 0)
		{
			font.setRenderMode(2);
			font.setPixelMode(value);
		}
		else
		{
			font.setRenderMode(0);
		}
	}

	@Override
	public short getFlags()
	{
		return 0x48;
	}

	@Override
	public AffineMatrix getStartPoint()
	{
		return POINTS_TO_PIXELS;
	}

	@Override
	public AffineMatrix getEndPoint()
	{
		return transform;
	}

	@Override
	public int getGlyphIndex(int i)
	{
		Integer code;
		int index;
		// Encoding 1 uses cmap if present, otherwise glyphIds or the low 16 bits looked up in the
		// face; 2 looks the low 16 bits up in the face; 3 maps through cmap, or returns the low 16
		// bits unchanged when there is no cmap. Any other encoding, or a cmap miss, gives 0.
		switch (encoding)
		{
			case 1:
				if (cmap != null)
				{
					code = (Integer) cmap.get(i & 0xffff);
					return code != null ? code.intValue() : 0;
				}
				index = (glyphIds != null) ? glyphIds[i] : i & 0xffff;
				return font.glyphIndexFor(index & 0xffffl);
			case 2:
				return font.glyphIndexFor(i & 0xffffl);
			case 3:
				index = i & 0xffff;
				if (cmap == null)
				{
					return index;
				}
				code = (Integer) cmap.get(index);
				return code != null ? code.intValue() : 0;
		}
		return 0;
	}

	@Override
	public GlyphMetrics2 getGlyph(int glyphIndex)
	{
		place();
		return font.getGlyphMetrics(glyphIndex, 1f);
	}
}
