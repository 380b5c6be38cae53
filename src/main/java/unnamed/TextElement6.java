/*
 * Element that stores the string from its val attribute in text14 and otherwise behaves as
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

//--- CLASS DEFINITION --------------------------------------------------------

public class TextElement6 extends ElementBase
{
	public String text14;

	public TextElement6(int namespace, int name)
	{
		super(namespace, name);
	}

	@Override
	public void attachChild(int namespace, int name, ChildElement3 value)
	{
		super.attachChild(namespace, name, value);
	}

	public void setText(String text14)
	{
		this.text14 = text14;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		String val;
	
		// A missing val leaves text14 unchanged, and any value is set before the base handler
		// runs.
		if ((val = attributes.getValue("val")) != null) {
			setText(val);
		}
	
		super.startElement(uri, localName, qName, attributes);
	}
}
