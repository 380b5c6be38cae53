/*
 * Parser resource that passes its listener and content decoder to BaseParsedResource, with a
 * static comma delimiter set and a shared part factory.
 */
package unnamed;

import java.util.BitSet;

public class DelimitedParser extends BaseParsedResource implements SourceContext {

	private static final BitSet delimiters = MimeParser.bitSetOf(',');
	public static final PartFactory parserFactory = new ElementFactory3();
	private boolean parsed = false;

	DelimitedParser(final NamedBody listener, final ContentDecoder contentDecoder) {
		super(listener, contentDecoder);
	}

}
