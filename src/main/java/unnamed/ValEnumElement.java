/*
 * Reads the unqualified "val" attribute of a start tag into a StyleType2 through
 * StyleType2.fromValue, leaves value unchanged when the attribute is missing, and then defers to
 * the base handler.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValEnumElement extends ElementBase {
    /**
     * Null until a tag carrying "val" has been parsed.
     */
    public StyleType2 value;

    public ValEnumElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    public void setValue(StyleType2 value) {
        this.value = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("val");
        if (value != null) {
            this.setValue(StyleType2.fromValue(value));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
