/*
 * Element node that reads an optional val attribute into an AlignmentValue through fromString
 * before the base class handles the start tag. All children are passed straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AlignmentElement4 extends ElementBase
{
    /**
     * Stays null when the val attribute is absent.
     */
    public AlignmentValue alignment;
    
    public AlignmentElement4(final int n, final int n2) {
        super(n, n2);
    }
    
    @Override
    public void addChildElement(final int n, final int n2, final ChildElement3 childElement3) {
        super.addChildElement(n, n2, childElement3);
    }
    
    public void setAlignment(final AlignmentValue alignment) {
        this.alignment = alignment;
    }
    
    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
        final String value = attributes.getValue("val");
        if (value != null) {
            this.setAlignment(AlignmentValue.fromString(value));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
