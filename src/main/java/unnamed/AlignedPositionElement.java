/*
 * XML element that copies the optional algn and pos attributes of its start tag into public
 * fields, then hands the tag on to XmlElement3; child elements are left entirely to the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AlignedPositionElement extends XmlElement3
{
    public TabAlignment alignment;
    public String position;
    
    public AlignedPositionElement(final int group, final int id) {
        super(group, id);
    }
    
    @Override
    public void onChildElement(final int childGroup, final int childIdent, final ChildElement3 childObj) {
        super.onChildElement(childGroup, childIdent, childObj);
    }
    
    public void setAlignment(final TabAlignment value) {
        this.alignment = value;
    }
    
    public void setPosition(final String value) {
        this.position = value;
    }
    
    @Override
    public void startElement(final String namespaceURI, final String localName, final String qname, final Attributes atts) {
        // An absent attribute leaves its field as it was, so alignment or position stays null
        // unless a setter has already set it.
        String value = atts.getValue("algn");
        if (value != null) {
            // The raw attribute text becomes a TabAlignment through fromXmlValue.
            this.setAlignment(TabAlignment.fromXmlValue(value));
        }
        value = atts.getValue("pos");
        if (value != null) {
            this.setPosition(value);
        }
        super.startElement(namespaceURI, localName, qname, atts);
    }
}
