package unnamed;

public class ParsedContainer extends BaseParsedResource implements Parsable {
	public static final PartFactory DEFAULT_FACTORY = new SimpleFactory();
	private boolean parsed = false;
	ParsedContainer(NamedBody handler, ContentDecoder decoder) {
		super(handler, decoder);
	}
}
