/*
 * An image span placed at x and y and drawn at the given scale. A bare SpanInfo in a display list
 * only sets the scale of the paint state.
 */
package unnamed;

import android.graphics.Bitmap;

public class SpanInfo {
	private final float x;
	private final float y;
	private final Bitmap span;
	private final float scale;

	public SpanInfo(float x, float y, Bitmap span, float scale) {
		this.x = x;
		this.y = y;
		this.span = span;
		this.scale = scale;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public Bitmap getSpan() {
		return span;
	}

	public float getScale() {
		return scale;
	}
}
