/*
 * Reads an alignment from the start tag of a math element. Children are left entirely to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MathAlignmentHandler extends ElementBase {
    public MathAlignmentHandler(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    public void setAlignment(FontFamily fontFamily) {
        this.alignment = fontFamily;
    }

    /**
     * The val attribute is looked up under the math namespace URI, so an unqualified val is
     * ignored. If it is absent, alignment stays null. The value is set before ElementBase handles
     * the tag.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
        if (value != null) {
            setAlignment(FontFamily.fromValue(value));
        }
        super.startElement(uri, localName, qName, attributes);
    }

    public FontFamily alignment;
}
