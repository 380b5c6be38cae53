/*
 * Factory that hands each listener and decoder pair to a new LazyContent.
 */
package unnamed;

final class ContentFactory2 implements PartFactory {
	@Override
	public ContentHolder2 create(NamedBody listener, ContentDecoder decoder) {
		return new LazyContent(listener, decoder);
	}
}
