/*
 * Lists the three styles for drawing the end of a line.
 */
package unnamed;

/**
 * Line cap styles.
 */
public enum LineCap {

	BUTT,

	ROUND,

	SQUARE;

	/**
	 * From a drawing's cap attribute: flat, rnd or sq. Any other value throws
	 * IllegalArgumentException.
	 */
	public static LineCap fromValue(String value) {
		if ("flat".equals(value)) {
			return BUTT;
		}
		if ("rnd".equals(value)) {
			return ROUND;
		}
		if ("sq".equals(value)) {
			return SQUARE;
		}
		throw new IllegalArgumentException(value);
	}
}
