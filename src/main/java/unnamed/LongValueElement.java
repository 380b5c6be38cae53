/*
 * Stores a long parsed from the element's "val" attribute in the OpenXML math namespace, read
 * before the base class handles the start tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LongValueElement extends ElementBase
{
	public long value;

	public LongValueElement(int namespaceId, int nameId)
	{
		super(namespaceId, nameId);
	}

	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 element)
	{
		super.attachChild(namespaceId, nameId, element);
	}

	public void setValue(long newValue)
	{
		value = newValue;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		String strVal = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		if (strVal != null)
		{
			// A non-numeric value makes Long.parseLong throw NumberFormatException; a missing
			// attribute leaves value at 0 or its earlier setting.
			long longVal = Long.parseLong(strVal);
			setValue(longVal);
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
