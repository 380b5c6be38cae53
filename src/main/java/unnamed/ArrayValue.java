/*
 * Element holding an optional array flag from its start tag and a string value taken from the text
 * of one child element.
 */
package unnamed;

import org.xml.sax.Attributes;

// Referenced classes of package unnamed:
//            ElementBase, ChildElement3, BooleanParser

public class ArrayValue extends ElementBase
{

	public ArrayValue(int namespaceIndex, int elementIndex)
	{
		super(namespaceIndex, elementIndex);
	}

	public void setArrayFlag(Boolean booleanValue)
	{
		arrayFlag = booleanValue;
	}

	@Override
	public void attachChild(int namespaceIndex, int elementIndex, ChildElement3 childElement3)
	{
		if (namespaceIndex == 28)
		{
			switch (elementIndex)
			{
			// The child that createChild makes for namespace 28 element 2023 arrives here; its
			// text becomes value, and a later child of the same kind overwrites it.
			case 2023:
				setValue(((ElementBase)childElement3).getText());
				return;
			}
		}
		super.attachChild(namespaceIndex, elementIndex, childElement3);
	}

	@Override
	public ChildElement3 createChild(int namespaceIndex, int elementIndex)
	{
		if (namespaceIndex == 28)
		{
			switch (elementIndex)
			{
			case 2023:
				// A bare ElementBase is enough, because addChild reads back only its text.
				return new ElementBase(namespaceIndex, elementIndex);
			}
			return super.createChild(namespaceIndex, elementIndex);
		}
		return super.createChild(namespaceIndex, elementIndex);
	}

	public void setValue(String s)
	{
		value = s;
	}

	@Override
	public void startElement(String nameSpace, String localName, String qName, Attributes attrs)
	{
		String array = attrs.getValue("array");
		// Parsed with BooleanParser.valueOf; an absent attribute leaves arrayFlag null on a fresh
		// element.
		if (array != null)
			setArrayFlag(BooleanParser.valueOf(array));
		super.startElement(nameSpace, localName, qName, attrs);
	}

	public Boolean arrayFlag;
	public String value;
}
