/*
 * Element that records an optional z attribute as a string before ElementBase handles the start
 * tag; children go straight to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement13 extends ElementBase
{

	public ValueElement13(int namespaceIndex, int elementIndex)
	{
		super(namespaceIndex, elementIndex);
	}

	public void setZAttribute(String s)
	{
		z = s;
	}

	@Override
	public void attachChild(int namespaceIndex, int elementIndex, ChildElement3 childElement3)
	{
		super.attachChild(namespaceIndex, elementIndex, childElement3);
	}

	@Override
	public void startElement(String nameSpace, String localName, String qName, Attributes attrs)
	{
		String z = attrs.getValue("z");
		// An absent z leaves the field as it was, which is null on a fresh element.
		if (z != null)
			setZAttribute(z);
		super.startElement(nameSpace, localName, qName, attrs);
	}

	public String z;
}
