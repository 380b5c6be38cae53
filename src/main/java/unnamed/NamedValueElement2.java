/*
 * Stores the name, uri and val attributes as strings, each looked up in the WordprocessingML main
 * namespace, then passes the element to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedValueElement2 extends XmlElement3 {

	public String value;
	public String name;
	public String uri;

	public NamedValueElement2(int xmlNsIndex, int localNameIndex) {
		super(xmlNsIndex, localNameIndex);
	}

	@Override
	public void attachChild(int xmlNsIndex, int localNameIndex, ChildElement3 wordElement) {
		super.attachChild(xmlNsIndex, localNameIndex, wordElement);
	}

	public void setValue(String s) {
		value = s;
	}

	public void setName(String n) {
		name = n;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attrList) {
		String value;
		// Only namespace-qualified attributes match. An unprefixed attribute with no namespace
		// returns null here and leaves its field unset.
		if (null != (value = attrList.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name"))) {
			setName(value);
		}
		if (null != (value = attrList.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "uri"))) {
			setUri(value);
		}
		if (null != (value = attrList.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val"))) {
			setValue(value);
		}
		// The uri passed on is the element's namespace parameter, not the uri attribute stored in
		// the field.
		super.startElement(uri, localName, qName, attrList);
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

}
