/*
 * Parser node that keeps the raw text of a rad attribute when its tag starts.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RadicalElement extends XmlElement3
{
	public String radius;

	public RadicalElement(int group, int type)
	{
		super(group, type);
	}
	
	public void setRadius(String value)
	{
		radius = value;
	}
	
	@Override
	public void attachChild(int namespaceGroup, int elementNameIndex, ChildElement3 c)
	{
		super.attachChild(namespaceGroup, elementNameIndex, c);
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		// Looks the attribute up by qualified name with no namespace, and a missing attribute
		// leaves radius at its previous value.
		String r = attributes.getValue("rad");
		if (r != null)
		{
			setRadius(r);
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
