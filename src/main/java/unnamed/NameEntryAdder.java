/*
 * Each visit appends a new Nickname of type 1 named after the shape, so repeated visits add
 * duplicates.
 */
package unnamed;

/**
 * Adds a Nickname built from the shape source's name to the glyph shape.
 */

class NameEntryAdder implements FieldSetter {
	@Override
	public void visit(GlyphShape source, ShapeSource shape) {
		Nickname ne = new Nickname();
		ne.type = 1;
		ne.name = shape.value;

		source.nicknames.add(ne);
	}
}
