/*
 * Multiplies a drawable's transform by an optional override transform taken from a path or colour.
 * It returns the product, or null when the product equals a default Matrix2D.
 */
package unnamed;

public class StyleUtil {

	private static final Matrix2D DEFAULT_COLOR = new Matrix2D();

	private static final Matrix2D applyOverride(Drawable drawable,
			Matrix2D color) {
		Matrix2D matrixToSet = null;
		Matrix2D defaultColor = new Matrix2D(
				drawable.getTransform());
		defaultColor.multiply(color);

		// Null signals that the combined matrix matches the default, so there is nothing to set.
		if (!defaultColor.equals(DEFAULT_COLOR)) {
			matrixToSet = defaultColor;
		}

		return matrixToSet;
	}

	public static final Matrix2D resolveColor(
			Drawable drawable, Path color) {
		Matrix2D override = color != null ? color
				.getTransform() : null;
		return applyOverride(drawable, override);
	}

	public static final Matrix2D resolveColor(
			Drawable drawable, GraphicsColor color) {
		Matrix2D override = color != null ? color.getTransform() : null;
		return applyOverride(drawable, override);
	}
}
