/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element ids 294, 541, 825, 1016,
 * 1360, 1664 and 1 more). An on/off
 * setting whose val attribute becomes its text, read through toBooleanObject.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MarkupElement12 extends ElementBase {

    public MarkupElement12(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("val");
        if (value != null)
            text = value;
        super.startElement(uri, localName, qName, attributes);
    }
}
