/*
 * Holds nine font-wide integer metrics, the type that nativeGetFontMetricFF returns. Values are
 * set only in a constructor and read through getters, with no setters.
 */
package com.dalnevex.andfusion;

public class FontMetricFF {
	private int top;
	private int bottom;
	private int ascent;
	private int descent;
	private int leading;
	private int avgCharWidth;
	private int xMin;
	private int xMax;
	private int xHeight;


	/**
	 * All nine parameters are ints, so a swapped argument still compiles; callers must keep this
	 * exact order.
	 */
	public FontMetricFF(int top, int bottom, int ascent, int descent,
			int leading, int avgCharWidth, int xMin, int xMax, int xHeight) {
		this.top = top;
		this.bottom = bottom;
		this.ascent = ascent;
		this.descent = descent;
		this.leading = leading;
		this.avgCharWidth = avgCharWidth;
		this.xMin = xMin;
		this.xMax = xMax;
		this.xHeight = xHeight;
	}

	/**
	 * Every metric starts at zero.
	 */
	public FontMetricFF() {
		this.top = 0;
		this.bottom = 0;
		this.ascent = 0;
		this.descent = 0;
		this.leading = 0;
		this.avgCharWidth = 0;
		this.xMin = 0;
		this.xMax = 0;
		this.xHeight = 0;

	}

	public final int getAscent() {
		return ascent;
	}

	public final int getAvgCharWidth() {
		return avgCharWidth;
	}

	public final int getBottom() {
		return bottom;
	}

	public final int getDescent() {
		return descent;
	}

	public final int getLeading() {
		return leading;
	}


	public final int getTop() {
		return top;
	}

	public final int getXHeight() {
		return xHeight;
	}

	public final int getXMax() {
		return xMax;
	}

	public final int getXMin() {
		return xMin;
	}
}
