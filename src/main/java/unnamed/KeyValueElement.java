/*
 * Captures the unqualified "key" and "val" attributes of an element as strings when it opens, then
 * lets the base class continue.
 */
package unnamed;

import org.xml.sax.Attributes;

public class KeyValueElement extends XmlElement3 {

	public String value;
	public String key;

	public KeyValueElement(int xmlNsIndex, int localNameIndex) {
		super(xmlNsIndex, localNameIndex);
	}

	@Override
	public void attachChild(int xmlNsIndex, int localNameIndex, ChildElement3 wordElement) {
		super.attachChild(xmlNsIndex, localNameIndex, wordElement);
	}

	public void setValue(String s) {
		value = s;
	}

	public void setKey(String s) {
		key = s;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attrList) {
		String value;
		// An absent attribute leaves its field unchanged, so it is null unless set earlier. The
		// local variable hides the field of the same name.
		if (null != (value = attrList.getValue("key"))) {
			setKey(value);
		}
		if (null != (value = attrList.getValue("val"))) {
			setValue(value);
		}
		super.startElement(uri, localName, qName, attrList);
	}
}
