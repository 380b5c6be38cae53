/*
 * Holds one border element read from WordprocessingML markup. startElement looks up every
 * attribute by the WordprocessingML main namespace plus a local name, so an unqualified attribute
 * with the same local name is ignored. Each value found is wrapped in or parsed to its own type
 * before it is stored. Children are not claimed here: addChild passes all of them to the base
 * class.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class BorderElement extends ElementBase {
	public BorderStyle value;
	public Color2 color;
	public ThemeColor themeColor;
	public byte[] themeTint;
	public byte[] themeShade;
	public OptionalBoolean frame;
	public OptionalBoolean shadow;
	/**
	 * Set from the attribute named sz, while space comes from space. Both are BigInteger, so a
	 * value beyond the long range still parses.
	 */
	public BigInteger size;
	public BigInteger space;

	public BorderElement(int namespace, int elemCode) {
		super(namespace, elemCode);

	}

	public void setFrame(OptionalBoolean obj) {
		this.frame = obj;
	}

	public void setShadow(OptionalBoolean obj) {
		this.shadow = obj;
	}

	public void setSpace(BigInteger obj) {
		this.space = obj;
	}

	public void setSize(BigInteger obj) {
		this.size = obj;
	}

	@Override
	public void attachChild(int namespace, int selector, ChildElement3 child) {
		super.attachChild(namespace, selector, child);
	}

	public void setThemeColor(ThemeColor obj) {
		this.themeColor = obj;
	}

	public void setValue(BorderStyle obj) {
		this.value = obj;
	}

	public void setColor(Color2 obj) {
		this.color = obj;
	}

	public void setThemeShade(byte[] obj) {
		this.themeShade = obj;
	}

	public void setThemeTint(byte[] obj) {
		this.themeTint = obj;
	}

	/**
	 * val goes through BorderStyle.fromValue and themeColor through ThemeColor.fromValue, and
	 * themeShade and themeTint go through parseHexOrNull into byte arrays. An absent attribute
	 * leaves its field null. The base class sees the attributes only after all fields are set.
	 */
	@Override
	public void startElement(String url, String tagName,
			String qualifiedName, Attributes atts) {
		String arg = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"color");
		if (arg != null)
			this.setColor(new Color2(arg));

		arg = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "frame");
		if (arg != null)
			this.setFrame(new OptionalBoolean(arg));

		arg = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "shadow");
		if (arg != null)
			this.setShadow(new OptionalBoolean(arg));

		arg = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "space");
		if (arg != null)
			this.setSpace((parseBigInteger(arg)));

		arg = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "sz");
		if (arg != null)
			this.setSize((parseBigInteger(arg)));

		arg = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"themeColor");
		if (arg != null)
			this.setThemeColor(ThemeColor.fromValue(arg));

		arg = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"themeShade");
		if (arg != null)
			this.setThemeShade(parseHexOrNull(arg));

		arg = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"themeTint");
		if (arg != null)
			this.setThemeTint(parseHexOrNull(arg));

		arg = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (arg != null)
			this.setValue(BorderStyle.fromValue(arg));

		super.startElement(url, tagName, qualifiedName, atts);
	}
}
