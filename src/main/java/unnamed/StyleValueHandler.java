/*
 * At each element start, the WordprocessingML val attribute, if present, is converted with
 * Layout.fromValue and stored before ElementBase handles the element.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Parses OOXML style values.
 */
public class StyleValueHandler extends ElementBase
{
	public Layout styleValue;

	public StyleValueHandler(int id, int tag)
	{
		super(id, tag);
	}

	/**
	 * This only delegates, so every child gets the inherited handling.
	 */
	@Override
	public void attachChild(int type, int qname, ChildElement3 c)
	{
		super.attachChild(type, qname, c);
	}

	public void setStyleValue(Layout styleValue)
	{ 
		this.styleValue = styleValue;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
		Attributes attributes)
	{
		String eValue;
		eValue = attributes.getValue(
			"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
			"val");
		// A missing val leaves any earlier styleValue, or null, in place.
		if (eValue != null)
		{
			setStyleValue(Layout.fromValue(eValue));
		}

		super.startElement(uri, localName, qName, attributes);
	}

}
