/*
 * Parse node that collects child elements with id 1851 in namespace 35. createChild makes each one
 * a PassthroughElement3 and handleChild appends it to children, a list that stays null until the first one
 * arrives. Other ids go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListElement7 extends ElementBase {

	public List children;

	public ListElement7(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		if (namespaceId == 35)
			switch (elementId) {
			case 1851: addChild((PassthroughElement3)child); return;
			}
		super.attachChild(namespaceId, elementId, child);
	}

	@Override
	public ChildElement3 createChild (int namespaceId, int elementId) {
		if (namespaceId == 35)
			switch (elementId) {
			case 1851: return new PassthroughElement3 (namespaceId, elementId);
			}
		return super.createChild (namespaceId, elementId);
	}

	public void addChild (PassthroughElement3 value) {
		if (children == null)
			children = new ArrayList ();
		children.add(value);
	}

}
