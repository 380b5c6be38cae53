/*
 * Gathers child elements into a list that is created on first use. addElement accepts seven ids
 * under type 35 and appends each child in arrival order, while every other pair goes to
 * ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ElementGroup2 extends ElementBase {
	
	/**
	 * This raw list stays null until the first addChild, so readers must handle null when no child
	 * arrived.
	 */
	public List children;
	
	public ElementGroup2(int encodingNumber, int byteCount) {
		super(encodingNumber, byteCount);
	}
	
	public void addChild(ElementBase child) {
		if (children == null) {
			children = new ArrayList();
		}
		// Duplicates are kept, so adding the same child twice appends it twice.
		children.add(child);
		return;
	}
	
	@Override
	public void addElement(int type, int id, ChildElement3 element) {
		if (type == 35) {
			switch (id) {
			case 962:
				// Every listed id is handled the same way and the id is not stored, so children
				// with different ids share one list.
				addChild((ElementBase) element);
				return;
			case 445:
				addChild((ElementBase) element);
				return;
			case 671:
				addChild((ElementBase) element);
				return;
			case 319:
				addChild((ElementBase) element);
				return;
			case 1255:
				addChild((ElementBase) element);
				return;
			case 1981:
				addChild((ElementBase) element);
				return;
			case 1807:
				addChild((ElementBase) element);
				return;
			}
		}
		super.addElement(type, id, element);
		return;
	}

}
