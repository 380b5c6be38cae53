/*
 * Reads the color attributes of an element, in the WordprocessingML main namespace, into four
 * fields during SAX parsing. themeColor is mapped through ThemeColor.fromValue, shade and tint
 * through parseHexOrNull, and val is wrapped in a Color2. Each attribute is set only when
 * present, so a missing one leaves its field null. The attributes are then passed on to the base
 * class, and children are always handled by the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ColorAttributesElement extends ElementBase
{
	public ColorAttributesElement(final int docNr, final int element)
	{
		super(docNr, element);
	}
	@Override
	public void attachChild(final int docNr, final int element, final ChildElement3 op)
	{
		super.attachChild(docNr, element, op);
	}
	public void setThemeColor(final ThemeColor themeColorValue1)
	{
		themeColor = themeColorValue1;
	}
	public void setValue(final Color2 cssColor1)
	{
		value = cssColor1;
	}
	public void setThemeShade(final byte[] b1)
	{
		themeShade = b1;
	}
	public void setThemeTint(final byte[] b1)
	{
		themeTint = b1;
	}
	@Override
	public void startElement(final String uri,
							 final String localName,
							 final String qName,
							 final Attributes attributes)
	{
		// Attributes are looked up by namespace URI and local name, so an attribute with the same
		// local name in another namespace is not picked up.
		String s4 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
										"themeColor");
		if (s4 != null)
		{
			setThemeColor(ThemeColor.fromValue(s4));
		}
		s4 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
								 "themeShade");
		if (s4 != null)
		{
			setThemeShade(parseHexOrNull(s4));
		}
		s4 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
								 "themeTint");
		if (s4 != null)
		{
			setThemeTint(parseHexOrNull(s4));
		}
		s4 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
								 "val");
		if (s4 != null)
		{
			setValue(new Color2(s4));
		}
		super.startElement(uri, localName, qName, attributes);
	}
	public ThemeColor	themeColor;
	public Color2	value;
	public byte[]       themeShade;
	public byte[]       themeTint;
}
