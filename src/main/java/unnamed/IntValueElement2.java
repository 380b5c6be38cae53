/*
 * An XML element that stores the integer from its "val" attribute in intValue and leaves child
 * handling to the base element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IntValueElement2 extends XmlElement3
{
    public int intValue;
    
    public IntValueElement2(final int namespaceId, final int elementId) {
        super(namespaceId, elementId);
    }
    
    @Override
    public void attachChild(final int namespaceId, final int elementId, final ChildElement3 childNode) {
        super.attachChild(namespaceId, elementId, childNode);
    }
    
    public void setIntValue(final int intValue) {
        this.intValue = intValue;
    }
    
    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
        // If "val" is absent, intValue keeps its earlier value, which is 0 on a fresh element. A
        // non-numeric value makes parseInt throw NumberFormatException before the base class sees
        // the element.
        final String value = attributes.getValue("val");
        if (value != null) {
            this.setIntValue(Integer.parseInt(value));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
