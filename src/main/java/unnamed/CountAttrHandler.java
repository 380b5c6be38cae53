/*
 * Reads one integer attribute, x, from an element's start tag. Children go straight to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CountAttrHandler extends ElementBase {
    public CountAttrHandler(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    /**
     * Integer.parseInt throws NumberFormatException on text that is not a decimal int. If x is
     * absent the field keeps its default 0, which looks the same as an explicit 0.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("x");
        if (value != null) {
            setX(Integer.parseInt(value));
        }
        super.startElement(uri, localName, qName, attributes);
    }

    public void setX(int x) {
        this.x = x;
    }

    public int x;
}
