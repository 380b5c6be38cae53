package unnamed;

import org.xml.sax.Attributes;

/**
 * Element that keeps the namespaced "val" attribute of its start tag as a plain string (it serves
 * many WordprocessingML elements, so the value is not narrowed to one enumeration).
 */
public class WmlValueElement extends ElementBase {

	public WmlValueElement(int namespaceId, int elemId) {
		super(namespaceId, elemId);
	}

	@Override
	public void attachChild(int namespaceId, int elemId, ChildElement3 elem) {
		super.attachChild(namespaceId, elemId, elem);
	}

	public void setValue(String val) {
		value = val;
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attrs) {
		// Looked up by the wordprocessingml namespace URI plus local name, so a "val" in no
		// namespace is not read. If it is absent, value stays null.
		String valueAttrVal = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (valueAttrVal != null) {
			setValue(valueAttrVal);
		}
		super.startElement(namespaceUri, localName, qName, attrs);
	}

	public String value;
	
}
