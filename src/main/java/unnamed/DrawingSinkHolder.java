package unnamed;

/**
 * Holds a single shared DrawingSink that can be set in one place and read
 * anywhere else.
 */
public class DrawingSinkHolder {
	/**
	 * Static, so one value is shared process-wide; it is null until setValue is called.
	 */
	private static DrawingSink value;

	public static final void setValue(DrawingSink value) {
		DrawingSinkHolder.value = value;
	}

	public static final DrawingSink getValue() {
		return DrawingSinkHolder.value;
	}
}
