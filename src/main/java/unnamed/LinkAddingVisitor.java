package unnamed;

class LinkAddingVisitor implements FieldSetter {

	@Override
	public void addLink(GlyphShape shape, ShapeSource source) {
		Website link = new Website();
		link.type = 6;
		// Appends a new link to the shape; existing links are kept.
		link.url = source.hyperlink;
		shape.links.add(link);
	}
}
