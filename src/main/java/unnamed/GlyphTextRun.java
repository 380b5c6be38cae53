/*
 * Glyph renderer that writes its font once per glyph cache and each glyph only the first time it
 * is drawn, tracking both with flags on the cache. drawText first has startText emit the font,
 * then writes glyphs between begin and finish, taking glyph ids from the char map. updateTransform
 * rebuilds the font matrix from the scale, an optional caller matrix, the base matrix, a style
 * shear and the device scale. It refreshes the cache only when the matrix or the vertical spacing
 * changed.
 */
package unnamed;

import java.io.IOException;

public class GlyphTextRun extends GlyphRenderer {
	protected String textKey;
	protected Type3FontWriter textWriter = null;
	protected short originX;
	protected short originY;

	public GlyphTextRun(PclXlDriver context, FontSpec spec, CharMap map) {
		super(context, spec.glyphIndex, spec.decoration, spec.rendering);
		textKey = spec.name;
		charMap = map;
		originX = 0;
		originY = 0;
		setupGlyphs(charMap.getNumGlyphs(), isFloating());
	}

	private void drawGlyph(String key, int glyphId) {
		try {
			// If writeGlyph throws, the exception is logged and the glyph stays unmarked, so a
			// later draw tries it again.
			if (!glyphCache.isGlyphLoaded(glyphId)) {
				textWriter.writeGlyph(key, glyphId, 0f, 0f);
				glyphCache.markGlyphLoaded(glyphId);
			}
		} catch (IOException ex) {
			Log.logThrowable(ex);
		}
	}

	public String getCacheKey() {
		return (textKey + ":" + glyphCache.getId());
	}

	public short getOriginX() {
		return originX;
	}

	public short getOriginY() {
		return originY;
	}

	public void startText(String key) {
		// The writer is created only when the cache has no font yet. The written flag is set even
		// if writing the font failed, so the font is not retried.
		if (!glyphCache.isFontLoaded()) {
			ByteCodeEmitter emitter = new ByteCodeEmitter(textContext);
			textWriter = new Type3FontWriter(charMap, emitter);

			try {
				textWriter.writeFont(key);
			} catch (IOException ex) {
				Log.logThrowable(ex);
			}
			glyphCache.setFontLoaded(true);
		}
	}

	@Override
	public boolean placeFloat(float scale, Matrix2D matrix, SkewSettings fontStyle) {
        this.scale = scale;

		Matrix2D fontMatrix = new Matrix2D();

		// A fixed prescale is applied first. The caller matrix, base matrix and uniform scale are
		// then concatenated onto it in that order.
		fontMatrix.scale(4.166666507720947, 4.166666507720947, true);

		if (matrix != null) {
			fontMatrix.concatenate(matrix);
		}
		fontMatrix.concatenate(baseMatrix);
		fontMatrix.scale(scale, scale, false);
		// Translation is cleared so that only the linear part is carried into the shear and device
		// scale.
		fontMatrix.m12 = 0d;
        fontMatrix.m02 = 0d;

        float offset = 0;
        if (fontStyle != null) {
            // The shear uses the style's tangent, and the style's offset becomes the vertical
            // spacing; without a style the offset stays 0.
            fontMatrix.concatenate(new Matrix2D(1d, fontStyle.getTangent(), 0d, 1d, 0d, 0d));
			offset = fontStyle.getOffset();
		}
		boolean spacingChanged = false;
		if (offset != charMap.getAscent()) {
			charMap.setSpacingY(offset);
			spacingChanged = true;
		}

		double deviceScale = textContext.getDeviceScale();
		fontMatrix.scale(deviceScale, deviceScale, true);

		Matrix2D matrix2D = charMap.getFontName();
		boolean fontChanged = false;
		// The font is replaced only when no matrix is set yet or the new one differs. The method
		// returns true only when the font or the spacing changed and the cache was updated.
		if (matrix2D == null || !matrix2D.equals(fontMatrix)) {
			charMap.setFont(fontMatrix);
			fontChanged = true;
		}
		boolean redraw = false;
		if (fontChanged || spacingChanged) {
			glyphCache.updateTransform(new AffineMatrix(fontMatrix.m00, fontMatrix.m10, fontMatrix.m01, fontMatrix.m11, 0d, 0d), offset);
			redraw = true;
		}
		return redraw;
	}

	@Override
	public byte[] getBytes2() {
		return getCacheKey().getBytes();
	}

	@Override
	public void setFontName(String key) {
		String prefix = getCacheKey();
		startText(prefix);
		textWriter.begin();
		for (int n = 0; n < key.length(); ++n) {
			int glyphId = getGlyphId(key.charAt(n));
			drawGlyph(prefix, glyphId);
		}
		textWriter.finish();
	}

	@Override
	public int[] getFontWidths(String key) {
		int[] glyphIds = new int[key.length()];
		for (int n = 0; n < glyphIds.length; ++n) {
			glyphIds[n] = getGlyphId(key.charAt(n));
		}
		return glyphIds;
	}

	@Override
	public boolean isFloating() {
		return true;
	}

	@Override
	public int getGlyphId(char c) {
		return charMap.getGlyphIndex(c & 0xffff);
	}
}
