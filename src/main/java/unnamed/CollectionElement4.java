/*
 * Gathers children with id 28 and tag 1738 into a list in arrival order, handing every other child
 * to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CollectionElement4 extends XmlElement3 {
	public CollectionElement4(int pId, int pTag) {
		super(pId, pTag);
	}

	@Override
	public void attachChild(int pId, int pTag, ChildElement3 pChild) {
		if (pId == 28) {
			switch (pTag) {
				case 1738:
					addChild((NamedUrlElement)pChild);
					return;
			}
		}

		super.attachChild(pId, pTag, pChild);
	}

	public void addChild(NamedUrlElement pChild) {
		// Created on the first add, so children is null when no matching child was attached.
		if (children == null)
			children = new ArrayList();
		children.add(pChild);
	}

	public List children;
}
