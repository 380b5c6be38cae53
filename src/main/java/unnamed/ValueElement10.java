/*
 * Handles an element whose only property is val, converted to a TextAlignment2 through fromValue;
 * all children go to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement10 extends ElementBase {

    // 1. Properties
    public TextAlignment2 value;
    /** The marker size of a chart series (c:size), from the unqualified val attribute. */
    public int size;

    public ValueElement10(int namespace, int tagId) {
        super(namespace, tagId);
    }

    @Override
    public void attachChild(int namespace, int tagId, ChildElement3 handler) {
        super.attachChild(namespace, tagId, handler);
    }

    // Property setters
    public void setValue(TextAlignment2 value) {
        this.value = value;
    }

    @Override
    public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
        // This looks up val by namespace URI and local name, so it matches only a val in the
        // WordprocessingML main namespace, and an unqualified val is ignored.
        String val = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (val != null) {
            this.setValue(TextAlignment2.fromValue(val));
        }
        String size = attributes.getValue("val");
        if (namespaceId == 1 && size != null) {
            try {
                this.size = Integer.parseInt(size);
            } catch (NumberFormatException e) {
                // Not a numeric size; keep the current size.
            }
        }

        super.startElement(namespaceUri, localName, qName, attributes);
    }
}
