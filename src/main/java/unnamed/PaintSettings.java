/*
 * Display-list item with the stroke settings (cap, join, miter limit and width) that replay
 * copies into the paint state.
 */
package unnamed;

import android.graphics.Paint;

public class PaintSettings implements PaintSettingsItem {
	private final Paint.Cap cap;
	private final Paint.Join join;
	private final float miter;
	private final float width;

	public PaintSettings(Paint.Cap cap, Paint.Join join, float miter, float width) {
		this.cap = cap;
		this.join = join;
		this.miter = miter;
		this.width = width;
	}

	public Paint.Cap getCap() {
		return cap;
	}

	public Paint.Join getJoin() {
		return join;
	}

	public float getMiter() {
		return miter;
	}

	public float getWidth() {
		return width;
	}
}
