/*
 * Two draw-aspect constants, parsed only from their exact names, otherwise
 * IllegalArgumentException.
 */
package unnamed;

public enum DrawAspect {
	DVASPECT_CONTENT, DVASPECT_ICON;

	public static DrawAspect fromString(String value) {
		return Enum.valueOf(DrawAspect.class, value);
	}

	public static DrawAspect fromStringChecked(String value) {
		return fromString(value);
	}
}
