/*
 * Key/value pair read from an element's key and val attributes. startElement stores them before
 * delegating. Children get no handling of their own and are passed straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PropertyElement extends ElementBase
{
    public String text10;
    public String key;

    public PropertyElement(int defaultNamespace, int defaultType)
    {
        super(defaultNamespace, defaultType);
    }

    @Override
    public void attachChild(int namespaceUri, int localName, ChildElement3 child)
    {
        super.attachChild(namespaceUri, localName, child);
    }

    public void setText(String value)
    {
        this.text10 = value;
    }

    public void setKey(String value)
    {
        this.key = value;
    }

    @Override
    public void startElement(String uri, String localName, String name,
            Attributes attributes)
    {

        // Attribute: @key 

        String object = attributes.getValue("key");
        if (object != null)
        {
            setKey(object);
        }

        // Attribute: @val 

        object = attributes.getValue("val");
        // The val attribute goes into text10 through setText. A missing attribute leaves the field
        // null.
        if (object != null)
        {
            setText(object);
        }

        super.startElement(uri, localName, name, attributes);
    }
}
