/*
 * Element handler that collects EquationElement children from namespace 29 with local id 836, in
 * arrival order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListElement2 extends ElementBase {

	public List elements;

	public ListElement2(int ns, int localId) {
		super(ns, localId);
	}

	@Override
	public void attachChild(int ns, int localId, ChildElement3 child) {
		if (ns == 29) {
			switch (localId) {
			case 836:
				addElement((EquationElement) child);
				return;
			default:
			}
		}
		super.attachChild(ns, localId, child);
	}

	public void addElement(EquationElement element) {
		// The list is created on the first add, so elements stays null if no such child arrives.
		if (elements == null) {
			elements = new ArrayList();
		}
		elements.add(element);
	}
}
