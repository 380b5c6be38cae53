/*
 * Parses one element that carries an optional integer "v" attribute. The attribute is converted
 * through the base class's getInteger and stored before the base class handles the element, and
 * every child goes to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeItem extends ElementBase
{
    public Integer itemValue;

    public ShapeItem(int namespace, int id)
    {
        super(namespace, id);
    }

    public void setItemValue (Integer value)
    {
        this.itemValue = value;
    }

    @Override
    public void attachChild(int namespace, int id, ChildElement3 value)
    {
        super.attachChild(namespace, id, value);
    }

    @Override
    public void startElement(String namespaceUri, String localName, String saxQName, Attributes atts)
    {
        String value;

        value = atts.getValue("v");
        if ( value != null )
        {
            this.setItemValue(getInteger(value));
        }

        super.startElement(namespaceUri, localName, saxQName, atts);
	}
}
