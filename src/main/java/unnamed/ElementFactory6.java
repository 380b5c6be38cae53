/*
 * Factory that turns every request into a new LayoutBox built from the given listener and decoder.
 */
package unnamed;

final class ElementFactory6 implements PartFactory
{
	ElementFactory6() {
	}

	@Override
	public SourceContext create(NamedBody author, ContentDecoder parent) {
		return new LayoutBox(author, parent);
	}
}
