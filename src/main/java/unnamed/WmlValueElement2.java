/*
 * Element that reads its val attribute, looked up in the WordprocessingML main namespace, into a
 * TextEffect before the base start handling runs. Children go to ElementBase unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WmlValueElement2 extends ElementBase {
	public TextEffect value;

	public WmlValueElement2(int pNamespace, int pId) {
		super(pNamespace, pId);
	}



	@Override
	public void attachChild(int pNamespace, int pId, ChildElement3 pElement) {
		super.attachChild(pNamespace, pId, pElement);
	}

	public void setValue(TextEffect value) {
		this.value = value;
	}

	@Override
	public void startElement(String sNamespace, String sId, String elemName, Attributes attrs) {
		// If the attribute is missing, value keeps its current value, which is null on a new
		// element.
		String _val = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (_val != null) {
			setValue(TextEffect.fromValue(_val));
		}
		super.startElement(sNamespace, sId, elemName, attrs);
	}


}
