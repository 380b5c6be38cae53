/*
 * Accumulates children with id 28 and tag 516 into a lazily created list, so children stays null
 * until one arrives; others go to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NodeListElement extends XmlElement3 {
	public NodeListElement(int pId, int pTag) {
		super(pId, pTag);
	}


	@Override
	public void attachChild(int pId, int pTag, ChildElement3 pChild) {
		if (pId == 28) {
			switch (pTag) {
				case 516:
					addChild((ObjectRecord)pChild);
					return;
			}
		}

		super.attachChild(pId, pTag, pChild);
	}


	public void addChild(ObjectRecord pChild) {
		if (children == null)
			children = new ArrayList();
		children.add(pChild);
	}

	public List children;
}
