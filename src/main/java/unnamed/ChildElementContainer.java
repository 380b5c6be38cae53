/*
 * Gathers selected child elements into a list in arrival order, creating the list on first use.
 * Only children under rootHash 24 with a listed parentHash are kept; the rest go to the base
 * class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildElementContainer extends ElementBase {

	public List children;

	public void addChild(final ElementBase child) {
		// children stays null until the first add, so readers must treat null as empty; a repeated
		// child is appended again.
		if (children == null)
			children = new ArrayList();

		children.add(child);
	}

	public ChildElementContainer(int rootHash, int parentHash) {
		super(rootHash, parentHash);
	}

	@Override
	public void onChildElement(int rootHash, int parentHash, final ChildElement3 element) {
		if (rootHash == 24) {
			switch (parentHash) {
				case 243:
				case 244:
				case 245:
				case 247:
				case 249:
				case 250:
				case 271:
				case 506:
				case 820:
				case 1388:
				case 1654:
				case 1660:
				case 2035:
					addChild((ElementBase)element);
					break;
				default:
					super.onChildElement(rootHash, parentHash, element);
					break;
			}
		} else {
			super.onChildElement(rootHash, parentHash, element);
		}
	}

}
