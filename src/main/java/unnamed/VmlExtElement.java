/*
 * Element that reads the ext attribute in the VML namespace into an AccessMode. It gathers children
 * with namespace 30 and id 1501 into items as ReferenceElement6 objects. Everything else goes to
 * ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class VmlExtElement extends ElementBase {
	public List items;
	public AccessMode ext;

	public VmlExtElement(int pNamespace, int pId) {
		super(pNamespace, pId);
	}

	@Override
	public void attachChild(int pNamespace, int pId, ChildElement3 pElement) {
		switch (pNamespace) {
			case 30:
				switch (pId) {
					case 1501:
						// Only this namespace and id pair is stored here. The child is cast, so it
						// must be a ReferenceElement6.
						addItem((ReferenceElement6) pElement);
					return;
				}
			break;
		}
		super.attachChild(pNamespace, pId, pElement);
	}

	public void setExt(AccessMode ext) {
		this.ext = ext;
	}

	public void addItem(ReferenceElement6 pItem) {
		// items is created lazily and stays null until the first reference child arrives.
		if (items == null)
			items = new ArrayList();
		items.add(pItem);
	}

	@Override
	public void startElement(String sNamespace, String sId, String elemName, Attributes attrs) {
		// If the attribute is missing, ext is left untouched.
		String _val = attrs.getValue("urn:schemas-microsoft-com:vml", "ext");
		if (_val != null) {
			setExt(AccessMode.fromValue(_val));
		}
		super.startElement(sNamespace, sId, elemName, attrs);
	}


}
