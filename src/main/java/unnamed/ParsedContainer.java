/*
 * Wraps a handler and a decoder in BaseParsedResource and exposes one shared SimpleFactory as the
 * default part factory.
 */
package unnamed;

public class ParsedContainer extends BaseParsedResource implements SourceContext {
	public static final PartFactory DEFAULT_FACTORY = new SimpleFactory();
	private boolean parsed = false;
	ParsedContainer(NamedBody handler, ContentDecoder decoder) {
		super(handler, decoder);
	}
}
