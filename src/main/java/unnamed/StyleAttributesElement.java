/*
 * SAX-driven element holding six optional style attributes read from the names a, i, l, r, s and
 * t. startElement converts each present value, the booleans through BooleanParser.valueOf and i
 * through getInteger, stores it through its setter, and only then hands the event to
 * ElementBase.startElement. An absent attribute leaves its field as it was, which is null on a new
 * instance.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StyleAttributesElement extends ElementBase {

	public Boolean attrA;
	public Integer attrI;
	public Boolean attrL;
	public String attrR;
	public Boolean attrS;
	public Boolean attrT;

	public StyleAttributesElement(int namespace, int id)
	{
		super(namespace, id);
	}

	public void setAttrA(Boolean value)
	{
		this.attrA = value;
	}

	/**
	 * Adds no handling of its own; every child goes to ElementBase.
	 */
	@Override
	public void attachChild(int namespace, int id, ChildElement3 child)
	{
		super.attachChild(namespace, id, child);
	}

	public void setAttrL(Boolean value)
	{
		this.attrL = value;
	}

	public void setAttrT(Boolean value)
	{
		this.attrT = value;
	}

	public void setAttrR(String value)
	{
		this.attrR = value;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		// getValue(String) looks up by qualified name, so only attributes written without a prefix
		// match these keys.
		String str = attributes.getValue("a");
		if (str != null)
			setAttrA(BooleanParser.valueOf(str));
		str = attributes.getValue("i");
		if (str != null)
			setAttrI(getInteger(str));
		str = attributes.getValue("l");
		if (str != null)
			setAttrL(BooleanParser.valueOf(str));
		str = attributes.getValue("r");
		if (str != null)
			setAttrR(str);
		str = attributes.getValue("s");
		if (str != null)
			setAttrS(BooleanParser.valueOf(str));
		str = attributes.getValue("t");
		if (str != null)
			setAttrT(BooleanParser.valueOf(str));
		super.startElement(uri, localName, qName, attributes);
	}

	public void setAttrS(Boolean value)
	{
		this.attrS = value;
	}

	public void setAttrI(Integer i) {
		this.attrI = i;
	}
}
