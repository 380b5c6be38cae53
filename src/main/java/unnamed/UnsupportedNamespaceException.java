/*
 * Thrown by the SAX content handler, outside lenient mode, for an element whose namespace it
 * can't map to one of its namespace ids.
 */
package unnamed;

import org.xml.sax.SAXException;

public class UnsupportedNamespaceException extends SAXException {
    private static final long serialVersionUID = 1L;

    public UnsupportedNamespaceException(String message) {
        super(message);
    }
}
