package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads the "val" attribute only in the WordprocessingML main namespace. A "val" without that
 * namespace is ignored.
 */
public class ValueElement3 extends ElementBase
{

    public ValueElement3(int namespace, int localName)
    {
        super(namespace, localName);
    }

    public void attachChild(int namespace, int localName, ChildElement3 child)
    {
        super.attachChild(namespace, localName, child);
    }

    public void setValueType(ValueType valueType)
    {
        this.valueType = valueType;
    }

    /**
     * Attributes are applied before the base class sees the element. When "val" is absent,
     * valueType stays null.
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    {
        String val_valueType = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if(val_valueType!=null)
            setValueType(ValueType.fromValue(val_valueType));
        super.startElement(namespaceURI, localName, qName, atts);
    }

    public ValueType valueType;
}
