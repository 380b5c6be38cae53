/*
 * Reads the val attribute into a BarGrouping through BarGrouping.fromValue, then passes the
 * attributes on to ElementBase. It keeps no children of its own, because addChild only delegates,
 * and a missing val leaves valueType null.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueHandler extends ElementBase
{
    public BarGrouping valueType;

    public ValueHandler(final int namespaceId, final int valueId)
    {
        super(namespaceId, valueId);
    }

    @Override // unnamed.ElementBase
    public void attachChild(final int childNamespaceId, final int childElementId, final ChildElement3 childObject)
    {
        super.attachChild(childNamespaceId, childElementId, childObject);
    }

    public void setValueType(final BarGrouping valueType)
    {
        this.valueType = valueType;
    }

    @Override // unnamed.ElementBase
    public void startElement(final String namespace, final String localName, final String qualifiedName, final Attributes attributes)
    {
        String valueTypeValue = attributes.getValue("val");
        if (valueTypeValue != null)
        {
            setValueType(BarGrouping.fromValue(valueTypeValue));
        }

        super.startElement(namespace, localName, qualifiedName, attributes);
    }
}
