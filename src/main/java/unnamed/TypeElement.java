/*
 * Element handler that reads "val" in the WordprocessingML main namespace, not the unqualified
 * attribute, converts it with SectionPageType.fromValue and then defers to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TypeElement extends ElementBase {

	public SectionPageType type;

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
		String attrstr = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (attrstr != null) {
			// A missing attribute skips the conversion and leaves type as it was, null by default.
			SectionPageType objvalue = SectionPageType.fromValue(attrstr);
			setType(objvalue);
		}
		super.startElement(ns, name, qname, attrs);
	}
}
