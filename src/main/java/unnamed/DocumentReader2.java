/*
 * Parses a whole mail document from a stream in the constructor, with header lines of up to 4000
 * characters, and hands out cursors over it. close disposes the document only once, even if
 * called again.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class DocumentReader2 {

	private MailMessage document;
	
	public DocumentReader2(final InputStream in) throws IOException {
		final ParserConfig cfg = new ParserConfig();
		cfg.setLimit(4000);
		final DocumentParser parser = new DocumentParser();
		parser.setOptions(cfg);
		document = parser.parse(in);
	}
	
	
	public void close() {
		if(document != null) {
			document.dispose();
			document = null;
		}
	}


	/** Creates a cursor object for this document.
	 * @return The cursor object. */
	public ConfigSource2 createCursor() {
		return new EmailProperties(document);
	}
}
