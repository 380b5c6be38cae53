/*
 * Holds six integer measurements of a text run, the type nativeMeasureTextFF returns; values are
 * set only in a constructor and read through getters.
 */
package com.dalnevex.andfusion;

public class TextMetricFF {
	private int width;
	private int height;
	private int advanceX;
	private int advanceY;
	private int left;
	private int top;

	public TextMetricFF() {
		this.width = 0;
		this.height = 0;
		this.advanceX = 0;
		this.advanceY = 0;
		this.left = 0;
		this.top = 0;

	}

	/**
	 * Six positional ints, so argument order must match the field order exactly.
	 */
	public TextMetricFF(int width, int height, int advanceX, int advanceY,
			int left, int top) {
		this.width = width;
		this.height = height;
		this.advanceX = advanceX;
		this.advanceY = advanceY;
		this.left = left;
		this.top = top;
	}

	public final int getAdvanceX() {
		return advanceX;
	}

	public final int getAdvanceY() {
		return advanceY;
	}

	public final int getHeight() {
		return height;
	}

	public final int getLeft() {
		return left;
	}

	public final int getTop() {
		return top;
	}

	public final int getWidth() {
		return width;
	}
}
