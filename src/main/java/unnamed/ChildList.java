/*
 * Collects children with namespace id 1 and local id 823 into a list, and passes any other child
 * on to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildList extends ElementBase {
	public List children;

    public ChildList(int localName, int namespaceId) {
		super(localName, namespaceId);
	}

	@Override
	public void attachChild(int namespaceId, int localElement, ChildElement3 child) {
		if (namespaceId == 1) {
			switch (localElement) {
			case 823:
				addChild((ChildElement) child);
				return;
			default:
				break;
			}
		}
		super.attachChild(namespaceId, localElement, child);
	}

	public void addChild(ChildElement child) {
		// The list is created only when the first matching child arrives, so children stays null
		// for an element without such children.
		if (children == null) {
			children = new ArrayList();
		}
		children.add(child);
	}
}
