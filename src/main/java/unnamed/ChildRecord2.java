/*
 * Keeps an element's child elements in one list. Only a fixed set of child kinds from group 35 is
 * collected, in the order the children arrive. The parser calls handleChild for each finished
 * child with its group and id. A listed id appends the child through addChild, and any other group
 * or id goes on to ElementBase's handleChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildRecord2 extends ElementBase {
	/**
	 * Stays null until the first accepted child arrives, so readers must check for null as well as
	 * for an empty list.
	 */
	public List children;

	public ChildRecord2(int i, int j) {
		super(i, j);
	}

	public void addChild(ElementBase element) {
		// Created lazily on the first add. The list is never searched, so duplicate children are
		// all kept.
		if (children == null)
			children = new ArrayList();
		children.add(element);
	}

	// collects the listed child element types of group 35 into children
	@Override
	public void attachChild(int i, int j, ChildElement3 child) {
		// Any group other than 35 is left entirely to the superclass, whatever the id.
		if (i != 35) {
			super.attachChild(i, j, child);
			return;
		}
		// Every listed case does the same thing, so adding an id here is enough to collect another
		// child kind. The cast throws ClassCastException if the child passed for a listed id is
		// not an ElementBase.
		switch (j) {
		// An unlisted id in group 35, such as 296, falls through to the superclass.
		default:
			super.attachChild(i, j, child);
			return;

		case 294: 
			addChild((ElementBase) child);
			return;

		case 295: 
			addChild((ElementBase) child);
			return;

		case 316: 
			addChild((ElementBase) child);
			return;

		case 439: 
			addChild((ElementBase) child);
			return;

		case 516: 
			addChild((ElementBase) child);
			return;

		case 576: 
			addChild((ElementBase) child);
			return;

		case 760: 
			addChild((ElementBase) child);
			return;

		case 768: 
			addChild((ElementBase) child);
			return;

		case 770: 
			addChild((ElementBase) child);
			return;

		case 779: 
			addChild((ElementBase) child);
			return;

		case 789: 
			addChild((ElementBase) child);
			return;

		case 870: 
			addChild((ElementBase) child);
			return;

		case 997: 
			addChild((ElementBase) child);
			return;

		case 1016: 
			addChild((ElementBase) child);
			return;

		case 1021: 
			addChild((ElementBase) child);
			return;

		case 1035: 
			addChild((ElementBase) child);
			return;

		case 1074: 
			addChild((ElementBase) child);
			return;

		case 1082: 
			addChild((ElementBase) child);
			return;

		case 1278: 
			addChild((ElementBase) child);
			return;

		case 1321: 
			addChild((ElementBase) child);
			return;

		case 1360: 
			addChild((ElementBase) child);
			return;

		case 1449: 
			addChild((ElementBase) child);
			return;

		case 1507: 
			addChild((ElementBase) child);
			return;

		case 1515: 
			addChild((ElementBase) child);
			return;

		case 1593: 
			addChild((ElementBase) child);
			return;

		case 1664: 
			addChild((ElementBase) child);
			return;

		case 1672: 
			addChild((ElementBase) child);
			return;

		case 1734: 
			addChild((ElementBase) child);
			return;

		case 1742: 
			addChild((ElementBase) child);
			return;

		case 1764: 
			addChild((ElementBase) child);
			return;

		case 1771: 
			addChild((ElementBase) child);
			return;

		case 1799: 
			addChild((ElementBase) child);
			return;

		case 1848: 
			addChild((ElementBase) child);
			return;

		case 1849: 
			addChild((ElementBase) child);
			return;

		case 1982: 
			addChild((ElementBase) child);
			return;

		case 2026: 
			addChild((ElementBase) child);
			return;

		case 2032: 
			addChild((ElementBase) child);
			return;

		case 2044: 
			addChild((ElementBase) child);
			return;

		case 2049: 
			addChild((ElementBase) child);
			return;
		}
	}
}
