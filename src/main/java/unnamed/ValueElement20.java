/*
 * XML element that reads an optional "val" attribute into a display-blanks mode as the element
 * starts, then leaves the rest of parsing to the parent class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement20
    extends XmlElement3
{

    public DisplayBlanksMode kind;

    public ValueElement20(final int iElementId, final int iGroupId) { super(iElementId, iGroupId); }

    /**
     * Passes every child to the parent; no child is handled here.
     */
    @Override
    public void addChildElement(final int iElementId, final int iGroupId, final ChildElement3 rcChildElement)
    {
        super.addChildElement(iElementId, iGroupId, rcChildElement);
    }

    public void setKind(final DisplayBlanksMode kind) { this.kind = kind; }

    @Override
    public void startElement(final String sNameSpaceURI,
                             final String sLocalName,
                             final String sRawName,
                             final Attributes rcAttributes)
    {
        String sValue;
        // Without a "val" attribute, kind keeps its earlier value, which is null on a new element.
        sValue = rcAttributes.getValue("val");
        if (sValue != null)
            setKind(DisplayBlanksMode.fromValue(sValue));
        super.startElement(sNameSpaceURI, sLocalName, sRawName, rcAttributes);
    }
}
