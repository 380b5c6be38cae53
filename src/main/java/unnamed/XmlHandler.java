/*
 * Receives the parts of an XML element that its parser hands on: the start tag with the
 * namespace id of the element, the character data and the end tag. Handlers that care about
 * prefix mappings or property values override those calls; the others ignore them.
 */
package unnamed;

import org.xml.sax.Attributes;

public interface XmlHandler {
    void startElement(int namespace, String uri, String localName, Attributes attributes);

    void endElement(int namespace, String uri, String localName);

    void characters(char[] chars, int start, int length);

    default void startPrefixMapping(String prefix, String uri) {
    }

    default void handleProperty(String name, String value) {
    }
}
