/*
 * Gathers a fixed set of child kinds into one ordered children list. Any of 24 element ids in
 * namespace 35, and two in namespace 16, are appended in arrival order whatever their class, as
 * long as it is an ElementBase. createChild supplies special classes for two of those ids and
 * leaves the rest to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ParentElement extends ElementBase {
	/**
	 * Null until the first matching child arrives. The kinds are not kept apart, so the order here
	 * is document order across all of them.
	 */
	public List children;

	public ParentElement(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	public void addChild(ElementBase child) {
		if (children == null)
			children = new ArrayList();
		children.add(child);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		// Every case does the same append, so the list of ids alone decides which children are
		// kept here rather than passed to ElementBase. A child that is not an ElementBase throws
		// ClassCastException.
		if (namespaceId == 35)
			switch (elementId) {
				case 364:
					addChild((ElementBase)child);
					return;
				
				case 365:
					addChild((ElementBase)child);
					return;
				
				case 599:
					addChild((ElementBase)child);
					return;
				
				case 600:
					addChild((ElementBase)child);
					return;
				
				case 532:
					addChild((ElementBase)child);
					return;
				
				case 533:
					addChild((ElementBase)child);
					return;
				
				case 601:
					addChild((ElementBase)child);
					return;

				case 602:
					addChild((ElementBase)child);
					return;
				
				case 603:
					addChild((ElementBase)child);
					return;
				
				case 1239:
					addChild((ElementBase)child);
					return;
				
				case 1240:
					addChild((ElementBase)child);
					return;
				
				case 604:
					addChild((ElementBase)child);
					return;
				
				case 1237:
					addChild((ElementBase)child);
					return;
				
				case 1238:
					addChild((ElementBase)child);
					return;
				
				case 1241:
					addChild((ElementBase)child);
					return;
				
				case 1242:
					addChild((ElementBase)child);
					return;
				
				case 605:
					addChild((ElementBase)child);
					return;
				
				case 1472:
					addChild((ElementBase)child);
					return;
				
				case 1043:
					addChild((ElementBase)child);
					return;
				
				case 606:
					addChild((ElementBase)child);
					return;
				
				case 1398:
					addChild((ElementBase)child);
					return;
				
				case 1399:
					addChild((ElementBase)child);
					return;
				
				case 663:
					addChild((ElementBase)child);
					return;
				
				case 1501:
					addChild((ElementBase)child);
					return;
			}

		if (namespaceId == 16)
			switch (elementId) {
				case 1321:
					addChild((ElementBase)child);
					return;
				
				case 1322:
					addChild((ElementBase)child);
					return;
				
			}
		// Other namespaces and unlisted ids fall through to the base handler.
		super.attachChild(namespaceId, elementId, child);
	}

	@Override
	public ChildElement3 createChild(int namespaceId, int elementId) {
		// Namespace 35 id 1501 is built as a RevisionElement and namespace 16 id 1321 as a
		// ChildElementContainer; these then reach onChildElement and are appended like the rest. Id 1322
		// and the other collected ids are created by the base class.
		if (namespaceId == 35) {
			switch (elementId) {
				case 1501:
					return new RevisionElement(namespaceId, elementId);
			
			}
		}

		if (namespaceId == 16) {
			switch (elementId) {
				case 1321:
					return new ChildElementContainer(namespaceId, elementId);
			}
		}

		return super.createChild(namespaceId, elementId);
	}
}
