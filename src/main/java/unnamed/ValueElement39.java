package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads the unqualified "val" attribute as a ValueKind.
 */
public class ValueElement39 extends XmlElement3 {
    public ValueKind valueKind;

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

        if(value != null)
        {
            setValueKind(ValueKind.fromValue(value));
        }

		super.startElement(namespace, localname, qualifiedname, attrs);
	}
}
