/*
 * Reads a name and a val attribute from the wordprocessingml namespace into two string fields,
 * then passes the attributes on to ElementBase; all children are handled by ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedValueElement extends ElementBase {

	public String value;
	public String name;

	public NamedValueElement(int nsID, int tagId) {
		super(nsID, tagId);
	}

	@Override
	public void attachChild(int nsId, int tagId, ChildElement3 child) {
		switch (nsId) {
			default:
				super.attachChild(nsId, tagId, child);
		}
	}

	public void setValue(String valueObj) {
		value = valueObj;
	}

	public void setName(String nameObj) {
		this.name = nameObj;
	}

	@Override
	public void startElement(String uri, String lName, String qName, Attributes attrs) {
		String v1 = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
		if (v1 != null) {
			setName(v1);
		}
		// The attribute's local name is val and it is stored in the value field; a val without
		// that namespace is ignored.
		String v2 = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (v2 != null) {
			setValue(v2);
		}
		super.startElement(uri, lName, qName, attrs);
	}
}
