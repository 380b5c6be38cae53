/*
 * The paint state that a DisplayList carries from item to item during replay: an Android Paint
 * plus whether paths are filled or stroked and the scale of the current image.
 */
package unnamed;

import android.graphics.Paint;

public class PaintStyle extends Paint {
	private PaintMode mode = PaintMode.FILL;
	private float scale = 1f;

	public PaintStyle() {
		super(Paint.ANTI_ALIAS_FLAG);
	}

	/**
	 * Also sets the Paint style, so a path drawn with this paint is filled or stroked.
	 */
	public void setMode(PaintMode mode) {
		this.mode = mode;
		setStyle(mode == PaintMode.STROKE ? Paint.Style.STROKE
				: mode == PaintMode.FILL ? Paint.Style.FILL : Paint.Style.FILL_AND_STROKE);
	}

	public PaintMode getMode() {
		return mode;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}
}
