/*
 * Element handler that turns the unqualified "val" attribute into a LabelPlacement and passes
 * every child to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement6 extends ElementBase {

	public LabelPlacement value;

	public ValueElement6(int ns, int localId) {
		super(ns, localId);
	}

	@Override
	public void attachChild(int ns, int localId, ChildElement3 child) {
		super.attachChild(ns, localId, child);
	}

	public void setValue(LabelPlacement value) {
		this.value = value;
	}

	@Override
	public void startElement(String ns, String name, String qname, Attributes attrs) {
		// When the attribute is absent, value keeps its earlier value, which starts as null.
		String attrstr = attrs.getValue("val");
		if (attrstr != null) {
			LabelPlacement objvalue = LabelPlacement.fromValue(attrstr);
			setValue(objvalue);
		}
		super.startElement(ns, name, qname, attrs);
	}
}
