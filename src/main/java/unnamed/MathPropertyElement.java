/*
 * Parser node that captures a math-namespace val attribute as a FontStyle when its tag starts.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MathPropertyElement extends XmlElement3
{
	public FontStyle mathValue;

	/**
	 * 
	 * @param group the namespace group id
	 * @param type the type of the element
	 */
	public MathPropertyElement(int group, int type)
	{
		super(group, type);
	}
	@Override
	public void attachChild(int namespaceGroup, int elementType, ChildElement3 element)
	{
		super.attachChild(namespaceGroup, elementType, element);
	}
	public void setMathValue(FontStyle value)
	{
		mathValue = value;
	}

	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes attributes)
	{
		// Only the attribute in the math namespace is read, and an absent one leaves mathValue
		// unchanged. The value is set before the base startElement runs.
		String val = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		if (val != null)
		{
			setMathValue(FontStyle.fromValue(val));
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
