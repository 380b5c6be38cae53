package com.dalnevex.andfusion;

/**
 * Define the glyph metric.
 * 
 */

public class GlyphMetricFF {
	private int width;
	private int height;
	private int advanceX;
	private int advanceY;
	private int left;
	private int top;

	/**
	 * Every value is zero, for example a zero width, height and advance.
	 */
	public GlyphMetricFF() {
		this.width = 0;
		this.height = 0;
		this.advanceX = 0;
		this.advanceY = 0;
		this.left = 0;
		this.top = 0;

	}

	/**
	 * Construct a glyph metric using the given settings.
	 * 
	 * @param width
	 *            width of glyph.
	 * @param height
	 *            height of glyph.
	 * @param advanceX
	 *            x advance value.
	 * @param advanceY
	 *            y advance value.
	 * @param left
	 *            left (bearing x).
	 * @param top
	 *            top (bearing y).
	 */
	public GlyphMetricFF(int width, int height, int advanceX, int advanceY,
			int left, int top) {
		this.width = width;
		this.height = height;
		this.advanceX = advanceX;
		this.advanceY = advanceY;
		this.left = left;
		this.top = top;
	}

	/**
	 * Get ad value in x.
	 */
	public final int getAdvanceX() {
		return advanceX;
	}

	/**
	 * Get ad value in y.
	 */
	public final int getAdvanceY() {
		return advanceY;
	}

	/**
	 * Get height of glyph.
	 */
	public final int getHeight() {
		return height;
	}

	/**
	 * Get bearing x.
	 */
	public final int getLeft() {
		return left;
	}

	/**
	 * Get bearing y.
	 */
	public final int getTop() {
		return top;
	}

	/**
	 * Get width of glyph.
	 */
	public final int getWidth() {
		return width;
	}
}
