/*
 * Reads the "val" attribute of an element's start tag into the public cellValue field, then hands
 * the event on to XmlElement3. The addChild override only forwards to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CellValueElement extends XmlElement3 {

    public CellValueElement(final int namespaceId, final int localId) {
        super(namespaceId, localId);
    }

    @Override
    public void addChild(final int namespaceId, final int localId, final ChildElement3 baseElement) {
        super.addChild(namespaceId, localId, baseElement);
    }

    public void setCellValue(final OptionalBoolean cellValue) {
        this.cellValue = cellValue;
    }

    @Override
    public void startElement(final String namespaceURI, final String localName, final String qName, final Attributes e) {
        String tempValue = e.getValue("val");
        if (tempValue != null) {
            // A present "val" attribute is wrapped in a OptionalBoolean unparsed; an absent one leaves
            // cellValue unchanged.
            setCellValue(new OptionalBoolean(tempValue));
        }
        // The attribute is captured before the superclass runs its own start handling.
        super.startElement(namespaceURI, localName, qName, e);
    }

    /**
     * Stays null until a start tag carrying "val" is seen or setCellValue is called.
     */
    public OptionalBoolean cellValue;
}
