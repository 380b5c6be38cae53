/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1982). An underline
 * style whose val attribute becomes its text.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MarkupElement319 extends ElementBase {

    public MarkupElement319(int namespaceId, int elementId) {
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
