/*
 * A header or footer reference of a section: reads "type" in the WordprocessingML main namespace,
 * not the unqualified attribute, converts it with SectionPageType.fromValue, keeps the
 * relationship id of the part (r:id) and then defers to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TypeElement extends ElementBase {

	public SectionPageType type;
	public String id;

	public TypeElement(int ns, int localId) {
		super(ns, localId);
	}

	@Override
	public void attachChild(int ns, int localId, ChildElement3 child) {
		super.attachChild(ns, localId, child);
	}

	public void setType(SectionPageType type) {
		this.type = type;
	}

	@Override
	public void startElement(String ns, String name, String qname, Attributes attrs) {
		String attrstr = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
		if (attrstr != null) {
			// A missing attribute skips the conversion and leaves type as it was, null by default.
			SectionPageType objvalue = SectionPageType.fromValue(attrstr);
			setType(objvalue);
		}
		id = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		super.startElement(ns, name, qname, attrs);
	}
}
