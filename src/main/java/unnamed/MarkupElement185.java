/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1301): a number format,
 * its numFmtId as index and its formatCode as text, which StyleParser copies into the workbook's
 * format table.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MarkupElement185 extends XmlElement3 {
    public long index;

    public MarkupElement185(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("numFmtId");
        if (value != null)
            index = getLong(value).longValue();
        text = attributes.getValue("formatCode");
        super.startElement(uri, localName, qName, attributes);
    }
}
