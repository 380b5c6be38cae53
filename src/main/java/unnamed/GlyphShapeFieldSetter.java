package unnamed;

/**
 * A setter that copies {@link ShapeSource#value} (FN) to the contact's name.
 * @see FieldSetter
 */
class GlyphShapeFieldSetter implements FieldSetter {
	/** Copies the source's value to the contact's name. */
	@Override
	public void visit(GlyphShape bean, ShapeSource fieldChosenDestinationOnly) {
		// Overwrites the bean's value whatever it held before.
		bean.name = fieldChosenDestinationOnly.value;
	}
}
