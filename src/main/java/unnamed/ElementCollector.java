/*
 * Gathers one XmlNode for each element that arrives with attributes, in arrival order, into the
 * elements Vector. The startTag, characters and endTag callbacks ignore their input, so text and
 * nesting are not kept.
 */
package unnamed;

import java.util.Vector;

import org.xml.sax.Attributes;

class ElementCollector implements ElementHandler {

    Vector elements = new Vector();

    @Override
    public void startTag(int namespacePriority, String name, String qName) {
    }

    @Override
    public void startTagWithAttributes(int namespacePriority, String name, String qName, Attributes attributes) {
        Vector attr = AttributeParser.parseAttributes(attributes);
        XmlNode node = new XmlNode(null, name, qName, attr);
        elements.add(node);
    }

    @Override
    public void characters(char ch[], int start, int length) {
    }

    @Override
    public void endTag(String name, String qName) {
    }
}
