package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads the unqualified "val" attribute as a ValueKind.
 */
public class ValueElement39 extends BaseElement {
    public ValueKind valueKind;

    public ValueElement39(final int namespace, final int name) {
        super(namespace, name);
    }

	@Override
	public void addChild (int namespace, int localname, XmlElement child)
    {
		super.addChild(namespace, localname, child);
	}

    public void setValueKind(final ValueKind v) {
        this.valueKind = v;
    }

	@Override
	public void startElement (String namespace, String localname, String qualifiedname, Attributes attrs)
    {
        String value;

        // Conversion is left to ValueKind.fromString; a missing attribute leaves valueKind
        // unchanged.
        value = attrs.getValue("val");

        if(value != null)
        {
            setValueKind(ValueKind.fromString(value));
        }

		super.startElement(namespace, localname, qualifiedname, attrs);
	}
}
