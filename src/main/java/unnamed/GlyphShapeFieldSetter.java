package unnamed;

/**
 * A setter that copies {@link ShapeSource#value} to {@link GlyphShape#value}.
 * @see FieldSetter
 */
class GlyphShapeFieldSetter implements FieldSetter {
	/** Copies the source's value to the bean. */
	@Override
	public void apply(GlyphShape bean, ShapeSource fieldChosenDestinationOnly) {
		// Overwrites the bean's value whatever it held before.
		bean.value = fieldChosenDestinationOnly.value;
	}
}
