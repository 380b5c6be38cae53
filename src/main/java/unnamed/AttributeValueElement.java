/*
 * Element that captures its "val" attribute as a string when the element starts, then leaves the
 * rest of the start handling and all child handling to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AttributeValueElement extends ElementBase
{

    public String value;
    
    public AttributeValueElement(int colonCount, int prefix)
    {
        super(colonCount, prefix);
    }
    
    @Override
    public void attachChild(int namespace, int childName, ChildElement3 child)
    {
        super.attachChild(namespace, childName, child);
    }
    
    public void setValue(String value)
    {
        this.value = value;
    }
    
    @Override
    public void startElement(String namespaceUri, String localName, String qualifiedName, Attributes attributes)
    {
        // A missing "val" leaves value untouched, so a value set earlier through setValue
        // survives.
        String dataValue = attributes.getValue("val");
        
        if (dataValue != null)
        {
            this.setValue(dataValue);
        }
        
        super.startElement(namespaceUri, localName, qualifiedName, attributes);
    }

}
