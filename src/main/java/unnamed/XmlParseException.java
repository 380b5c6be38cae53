/*
 * A SAXException subtype that takes only a message and no cause.
 */
package unnamed;

import org.xml.sax.SAXException;

public class XmlParseException extends SAXException {

    public XmlParseException(String message) {
		super(message);
	}
	
	
}
