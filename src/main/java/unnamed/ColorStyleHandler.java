/*
 * At each element start, reads five attributes in the WordprocessingML namespace: color,
 * themeColor, themeShade, themeTint and val. Each one found is converted and stored, and then the
 * inherited start handling runs. Children are not routed here and go straight to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads the color attributes of an element.
 */
public class ColorStyleHandler extends ElementBase
{
	public Color2 color;
	public ThemeColor themeColor;
	/**
	 * Shade and tint are kept as the byte arrays that parseHexOrNull makes from the attribute
	 * text.
	 */
	public byte[] themeShade;
	public byte[] themeTint;
	public ColorValueType valueType;

	public ColorStyleHandler(int id, int tag)
	{
		super(id, tag);
	}

	@Override
	public void attachChild(int type, int qname, ChildElement3 c)
	{
		super.attachChild(type, qname, c);
	}

	public void setThemeColor(ThemeColor themeColor)
	{ 
		this.themeColor = themeColor;
	}
	public void setValueType(ColorValueType valueType)
	{ 
		this.valueType = valueType;
	}
	public void setColor(Color2 color)
	{ 
		this.color = color;
	}
	public void setThemeShade(byte[] themeShade)
	{ 
		this.themeShade = themeShade;
	}
	public void setThemeTint(byte[] themeTint)
	{ 
		this.themeTint = themeTint;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
		Attributes attributes)
	{
		String eValue;
		eValue = attributes.getValue(
			"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
			"color");
		// An absent attribute leaves its field unchanged, so values from an earlier element
		// survive on the same handler.
		if (eValue != null)
		{
			setColor(new Color2(eValue));
		}
		// Theme colour names are resolved through ThemeColor.fromValue, and val through
		// ColorValueType.fromValue. Each is converted only when its attribute exists.
		eValue = attributes.getValue(
			"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
			"themeColor");
		if (eValue != null)
		{
			setThemeColor(ThemeColor.fromValue(eValue));
		}
		eValue = attributes.getValue(
			"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
			"themeShade");
		if (eValue != null)
		{
			setThemeShade(parseHexOrNull(eValue));
		}
		eValue = attributes.getValue(
			"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
			"themeTint");
		if (eValue != null)
		{
			setThemeTint(parseHexOrNull(eValue));
		}
		eValue = attributes.getValue(
			"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
			"val");
		if (eValue != null)
		{
			setValueType(ColorValueType.fromValue(eValue));
		}

		// The inherited handling runs only after all five attributes have been read and stored.
		super.startElement(uri, localName, qName, attributes);
	}

}
