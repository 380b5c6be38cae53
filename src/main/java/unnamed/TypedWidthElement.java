/*
 * Reads a width measure from an XML element: the namespace-qualified "w" attribute is kept as raw
 * text and "type" is converted to a LengthUnit, then the base element finishes the start event.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TypedWidthElement
extends XmlElement3
{
    public String width;
    public LengthUnit type;
    
    @Override
    public void attachChild(int childType, int element, ChildElement3 child) {
        super.attachChild(childType, element, child);
    }
    
    public void setType(LengthUnit lengthUnit) {
        this.type = lengthUnit;
    }
    
    public void setWidth(String w) {
        this.width = w;
    }
    
    public TypedWidthElement(int xmlns, int n) {
        super(xmlns, n);
    }
    
    @Override
    public void startElement(String s, String s2, String s3, Attributes attributes) {
        // Attributes are looked up by namespace URI plus local name, so an unqualified "type" or
        // "w" is not picked up; LengthUnit.fromValue runs only when the attribute exists.
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
        if (value != null) {
            this.setType(LengthUnit.fromValue(value));
        }
        String value2 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w");
        if (value2 != null) {
            this.setWidth(value2);
        }
        super.startElement(s, s2, s3, attributes);
    }
}
