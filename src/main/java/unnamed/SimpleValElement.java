/*
 * Element that reads an unqualified val attribute into a SimpleValue before the base start
 * handling runs.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SimpleValElement extends ElementBase {
	public SimpleValue val;

	public SimpleValElement(int pNamespace, int pId) {
		super(pNamespace, pId);
	}



	@Override
	public void attachChild(int pNamespace, int pId, ChildElement3 pElement) {
		super.attachChild(pNamespace, pId, pElement);
	}

	public void setVal(SimpleValue val) {
		this.val = val;
	}

	@Override
	public void startElement(String sNamespace, String sId, String elemName, Attributes attrs) {
		// Looks the attribute up by its plain name, with no namespace. If it is absent, val stays
		// as it was.
		String _val = attrs.getValue("val");
		if (_val != null) {
			setVal(SimpleValue.fromValue(_val));
		}
		super.startElement(sNamespace, sId, elemName, attrs);
	}


}
