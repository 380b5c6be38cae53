/*
 * Three constants naming the join styles: bevel, miter and round.
 */
package unnamed;

public enum LineJoin {

	BEVEL,
	MITER,
	ROUND;

	/** Maps the stroke joinstyle text (bevel, miter, round); other text throws. */
	public static LineJoin fromValue(String v) {
		return valueOf(v.toUpperCase(java.util.Locale.ROOT));
	}
}
