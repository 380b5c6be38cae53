/*
 * A spreadsheet cell format's alignment (alignment, element 220 of the spreadsheet namespace): its
 * horizontal and vertical alignment, indent and text wrapping, each null when the attribute is
 * absent.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AlignmentSpec extends ElementBase {
    public HorizontalAlignment horizontal;
    public TextVerticalAlignment vertical;
    public Long indent;
    public Boolean wrapText;

    public AlignmentSpec(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("horizontal");
        if (value != null)
            horizontal = HorizontalAlignment.fromValue(value);
        value = attributes.getValue("vertical");
        if (value != null)
            vertical = TextVerticalAlignment.fromValue(value);
        value = attributes.getValue("indent");
        if (value != null)
            indent = Long.valueOf(value);
        value = attributes.getValue("wrapText");
        if (value != null)
            wrapText = BooleanParser.valueOf(value);
        super.startElement(namespaceURI, localName, qName, attributes);
    }
}
