/*
 * Appends to each visited shape's websites a Website of type 6 whose url is the source's value.
 */
package unnamed;

class LinkAddingVisitor implements FieldSetter {

	@Override
	public void visit(GlyphShape shape, ShapeSource source) {
		Website link = new Website();
		link.type = 6;
		link.url = source.value;
		shape.websites.add(link);
	}
}
