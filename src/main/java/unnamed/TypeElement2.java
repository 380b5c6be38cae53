/*
 * Parses the unqualified "val" attribute into a NumberScale through NumberScale.fromValue and
 * stores it in format before the base handler runs; without that attribute, format stays null.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TypeElement2 extends ElementBase {
    public NumberScale format;

    public TypeElement2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    public void setFormat(NumberScale format) {
        this.format = format;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("val");
        if (value != null) {
            // Any exception from fromValue stops the base handler from running.
            this.setFormat(NumberScale.fromValue(value));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
