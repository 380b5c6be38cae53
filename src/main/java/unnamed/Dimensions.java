package unnamed;

public class Dimensions {

	/**
	 * Creates an instance.
	 *
	 * @param width width.
	 * @param height height.
	 * @param scale scale of the given values.
	 */
	public Dimensions(final double width, final double height, final int scale) {
		this.width = width;
		this.height = height;
		this.scale = scale;
	}

	/**
	 * @return the scale of the raw values
	 */
	public final int getScale() {
		return this.scale;
	}

	/**
	 * Converts the raw width from this scale to the given scale.
	 *
	 * @param scale the target scaling
	 *
	 * @return the scaled size
	 */
	public final double getWidthAt(final int scale) {
		return Measure.scale(width, this.scale, scale);
	}

	/**
	 * Converts the raw height from this scale to the given scale.
	 *
	 * @param scale the target scaling
	 *
	 * @return the scaled size
	 */
	public final double getHeightAt(final int scale) {
		return Measure.scale(height, this.scale, scale);
	}

	/**
	 * Tests whether the raw values of this {@code Dimensions} are each individually (at the same scaling) at least as wide and tall as {@code other}.
	 *
	 * @param other the object to compare to
	 *
	 * @return {@code true} if this is at least as wide and tall as {@code other}, otherwise {@code false}
	 */
	public final boolean isAtLeast(final Dimensions other) {
		// The raw values are compared without converting scales, so both objects must use the same
		// scale. Double.compare treats NaN as greater than everything and -0.0 as less than 0.0.
		return Double.compare(width, other.width) >= 0 && Double.compare(height, other.height) >= 0;
	}

	/**
	 * @return the raw (at the reported {@link #getScale()}) height
	 */
	public final double getHeight() {
		return this.height;
	}

	/**
	 * @return the raw (at the reported {@link #getScale()}) width
	 */
	public final double getWidth() {
		return this.width;
	}

	/**
	 * The fields are final and public, so the getters and direct field access always agree.
	 */
	public final double width;
	public final double height;
	public final int scale;

}
