/*
 * A SAX exception that carries only a message, used for slide parsing failures.
 */
package unnamed;

import org.xml.sax.SAXException;

public class SlideParseException extends SAXException {
	public SlideParseException(String message) {
		super(message);
	}
}
