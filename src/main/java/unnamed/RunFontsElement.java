/*
 * Holds the run-font attributes of a WordprocessingML element: four font names, four theme fonts
 * and a script hint. startElement reads each attribute from the main WordprocessingML namespace
 * and sets a field only when that attribute is present. Theme and hint strings are converted
 * through their fromValue methods. The element is then passed to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

// run fonts element (WordprocessingML)

public class RunFontsElement extends XmlElement3
{
	public RunFontsElement(int namespaceId, int code)
	{
		super(namespaceId, code);
	}
	/**
	 * Each field stays null unless startElement finds its attribute.
	 */
	public String asciiFont;
	public String csFont;
	public String hAnsiFont;
	public String eastAsiaFont;
	public ThemeFont  asciiTheme;
	public ThemeFont  eastAsiaTheme;
	public ThemeFont  hAnsiTheme;
	public ThemeFont  csTheme;
	public FontScript  hint;

	// setters

	public void setAsciiFont(String data)
	{
		this.asciiFont = data;
	}

	public void setCsFont(String data)
	{
		this.csFont = data;
	}
	public void setHAnsiFont(String data)
	{
		this.hAnsiFont = data;
	}
	public void setEastAsiaFont(String data)
	{
		this.eastAsiaFont = data;
	}


	public void setAsciiTheme(ThemeFont data)
	{
		this.asciiTheme = data;
	}

	public void setEastAsiaTheme(ThemeFont data)
	{
		this.eastAsiaTheme = data;
	}

	public void setHAnsiTheme(ThemeFont data)
	{
		this.hAnsiTheme = data;
	}

	public void setCsTheme(ThemeFont data)
	{
		this.csTheme = data;
	}

	public void setHint(FontScript data)
	{
		this.hint = data;
	}

	/**
	 * Adds nothing, so children are handled exactly as in XmlElement3.
	 */
	@Override
	public void attachChild(int namespaceId, int elementCode,
		ChildElement3 child)
	{
		super.attachChild(namespaceId, elementCode, child);
	}


	@Override
	public void startElement(String uri, String localName, String qName,
		Attributes attributes)
	{
		// An absent attribute leaves the field unchanged and does not reset it.
		String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "ascii");
		if (value != null) setAsciiFont(value);

		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "asciiTheme");
		if (value != null) setAsciiTheme(ThemeFont.fromValue(value));

		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cs");
		if (value != null) setCsFont(value);


		// This attribute is read as "cstheme", all lowercase, while the other theme attributes use
		// camel case.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cstheme");
		if (value != null) setCsTheme(ThemeFont.fromValue(value));

		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "eastAsia");
		if (value != null) setEastAsiaFont(value);

		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "eastAsiaTheme");
		if (value != null) setEastAsiaTheme(ThemeFont.fromValue(value));

		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hAnsi");
		if (value != null) setHAnsiFont(value);


		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hAnsiTheme");
		if (value != null) setHAnsiTheme(ThemeFont.fromValue(value));

		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hint");
		if (value != null) setHint(FontScript.fromValue(value));


		// The base class is called after the fields are set, so any base handling sees them
		// already filled in.
		super.startElement(uri, localName, qName, attributes);
	}

}
