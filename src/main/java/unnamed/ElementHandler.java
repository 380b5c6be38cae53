/*
 * Receives XML element events: a start carrying an id, optionally with SAX Attributes, character
 * ranges of a char array, and element ends.
 */
package unnamed;

import org.xml.sax.Attributes;

public abstract interface ElementHandler {
    public abstract void startTag(int id, String namespace, String tagName);

    public abstract void startTagWithAttributes(int id, String namespace, String tagName, Attributes attributes);

    public abstract void characters(char[] chars, int start, int length);

    public abstract void endTag(String namespace, String tagName);
}
