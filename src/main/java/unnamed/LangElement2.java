/*
 * XML element that stores its lang and val attributes as strings and passes every child unchanged
 * to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LangElement2 extends XmlElement3 {

	public String		lang;

	public String		value;

	public LangElement2(int defaultNS, int tag) {
		super(defaultNS, tag);
	}

	public void attachChild(int ns, int tag, ChildElement3 val) {
		super.attachChild(ns, tag, val);
	}

	public void setValue(String val) {
		value = val;
	}

	public void setLang(String val) {
		lang = val;
	}

	/**
	 * Absent attributes leave the fields as they were, null on a fresh element; both are read
	 * before super.startElement.
	 */
	public void startElement(String uri, String localName, String qName, Attributes attrs) {
		String v;

		v = attrs.getValue("lang");
		if (v != null)
			setLang(v);
		v = attrs.getValue("val");
		if (v != null)
			setValue(v);
		super.startElement(uri, localName, qName, attrs);
	}

}
