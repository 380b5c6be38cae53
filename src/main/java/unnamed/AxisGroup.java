/*
 * Parses an element whose "val" attribute is looked up in the WordprocessingML main namespace, not
 * by local name alone. That attribute is mapped to a ValueEnum constant before the base class
 * handles the element, and when it is absent, value stays null.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AxisGroup extends ElementBase
{
    public ValueEnum value;

    public AxisGroup(int namespace, int id)
    {
        super(namespace, id);
    }

    @Override
    public void attachChild(int namespace, int id, ChildElement3 value)
    {
        super.attachChild(namespace, id, value);
    }

    public void setValue (ValueEnum value)
    {
        this.value = value;
    }

    @Override
    public void startElement(String namespaceUri, String localName, String saxQName, Attributes atts)
    {
        String value;

        value = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if ( value != null )
        {
            this.setValue(ValueEnum.fromValue(value));
        }

        super.startElement(namespaceUri, localName, saxQName, atts);
	}
}
