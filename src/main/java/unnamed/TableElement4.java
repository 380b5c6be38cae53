/*
 * Collects the accepted child nodes of one element, in document order, in a lazily created list.
 * createChild supplies a ValueElement19 for code 1255 and leaves every other code to ElementBase.
 * handleChild appends the twelve listed codes under namespace 35.
 * As a chart's bar chart (c:barChart, namespace 1) it keeps its direction, grouping, gap width,
 * overlap and series (tables), as ChartDrawingParser reads them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TableElement4 extends ElementBase {
	public TableElement4(int namespaceID, int t) {
		super(namespaceID, t);
	}

	/**
	 * Null until the first child is added, so readers must check for null.
	 */
	public List children;

	public ValueElement38 styleRefs;
	public ValueTypeElement rowProps;
	public IntValueElement3 numberingRefs;
	public ByteValueElement fontRefs;
	public List tables;

	public void addChild(ElementBase e) {
		if (children == null) {
			children = new ArrayList();
		}
		children.add(e);
	}

	@Override
	public void attachChild(int namespaceID, int t, ChildElement3 child) {
		if (namespaceID == 35) {
			switch (t) {
			case 428:
				// The cast throws ClassCastException if the child under an accepted code is not an
				// ElementBase.
				addChild((ElementBase) child);
				return;
			case 477:
				addChild((ElementBase) child);
				return;
			case 646:
				addChild((ElementBase) child);
				return;
			case 791:
				addChild((ElementBase) child);
				return;
			case 807:
				addChild((ElementBase) child);
				return;
			case 821:
				addChild((ElementBase) child);
				return;
			case 985:
				addChild((ElementBase) child);
				return;
			case 1081:
				addChild((ElementBase) child);
				return;
			case 1255:
				addChild((ElementBase) child);
				return;
			case 1786:
				addChild((ElementBase) child);
				return;
			case 1853:
				addChild((ElementBase) child);
				return;
			case 1917:
				addChild((ElementBase) child);
				return;

			}

		}
		if (namespaceID == 1) {
			switch (t) {
			case 310:  // barDir
				styleRefs = (ValueElement38) child;
				return;
			case 952:  // grouping
				rowProps = (ValueTypeElement) child;
				return;
			case 922:  // gapWidth
				numberingRefs = (IntValueElement3) child;
				return;
			case 1366:  // overlap
				fontRefs = (ByteValueElement) child;
				return;
			case 1655:  // ser
				if (tables == null) {
					tables = new ArrayList();
				}
				tables.add(child);
				return;
			}
		}
		// Codes outside the list, and any namespace other than 35, are handled by the base class
		// instead of being stored here.
		super.attachChild(namespaceID, t, child);
	}

	@Override
	public ChildElement3 createChild(int namespaceID, int t) {
		if (namespaceID == 35) {
			switch (t) {
			case 1255:
				return new ValueElement19(namespaceID, t);

			}
		}
		// A bar chart's grouping is read as a bar grouping, as ShapeContainer4 does.
		if (namespaceID == 1 && t == 952) {
			return new ValueTypeElement(namespaceID, t);
		}
		return super.createChild(namespaceID, t);
	}
}
