package unnamed;

import java.io.StringReader;
import java.util.Date;

public class ParsedDateHeader extends ForwardingBody implements DateProvider {

	public static final Resolver2 dateFormat = new ElementFactory();
	private boolean parsed = false;
	private Date parsedDate;
	private ParseException parseError;

	ParsedDateHeader(NamedBody b, Capability capabilty) {
		super(b, capabilty);
	}

	@Override
	public Date getDate() {
		// The result is computed once; after a failed parse this returns null on every call
		// without parsing again.
		if (!parsed)
			parse();
		return parsedDate;
	}

	private void parse() {
		String rawDate = getBody();
		try {
			this.parsedDate = new TimestampParser(new StringReader(rawDate))
					.parseTimestamp().getDate();
		} catch (ParseException dpe) {
			parseError = dpe;
		} catch (LexicalError te) {
			parseError = new ParseException(te.getMessage());
		}
		// Set even on failure so a body that cannot be parsed is not parsed again.
		parsed = true;
	}

}
