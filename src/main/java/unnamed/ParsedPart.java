/*
 * Drawable parsed resource that exposes a single shared RecordFactory instance as its part
 * factory.
 */
package unnamed;

public class ParsedPart extends BaseParsedResource implements Drawable2 {

	public static final PartFactory factory = new RecordFactory();

	ParsedPart(NamedBody connection, ContentDecoder decoder) {
		super(connection, decoder);
	}

	private boolean parsed = false;

}
