package unnamed;

/**
 * Copies the TITLE value into the first organisation of the contact.
 */
class TitleApplier implements FieldSetter {
	
	@Override
	public void visit(GlyphShape pool, ShapeSource o) {
		pool.firstOrAdd().title = o.value;
	}

}
