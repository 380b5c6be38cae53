package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads the unqualified "val" attribute as a ValueKind.
 */
public class ValueElement39 extends XmlElement3 {
    public ValueKind valueKind;
    /** The val attribute as written, as the chart's data label position (c:dLblPos) reads it. */
    public AttributeValue val;

    public ValueElement39(final int namespace, final int name) {
        super(namespace, name);
    }

	@Override
	public void attachChild(int namespace, int localname, ChildElement3 child)
    {
		super.attachChild(namespace, localname, child);
	}

    public void setValueKind(final ValueKind v) {
        this.valueKind = v;
    }

	@Override
	public void startElement (String namespace, String localname, String qualifiedname, Attributes attrs)
    {
        String value;

        // Conversion is left to ValueKind.fromValue; a missing attribute leaves valueKind
        // unchanged.
        value = attrs.getValue("val");
        val = AttributeValue.fromValue(value);

        // A chart's data label position (namespace 1) is no ValueKind: it stays as written in val.
        if(value != null && namespaceId != 1)
        {
            setValueKind(ValueKind.fromValue(value));
        }

		super.startElement(namespace, localname, qualifiedname, attrs);
	}
}
