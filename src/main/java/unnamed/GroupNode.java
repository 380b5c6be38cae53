/*
 * Collects the children of a parsed tree node. handleChild gets each finished child by namespace
 * and code and appends the accepted ones, in arrival order, to a list created on first use. It
 * stores one kind in the detail field and passes everything else to ElementBase. createChild
 * builds a ChildElementContainer for one child kind and defers to the superclass for the rest, so that
 * kind is both created and collected here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GroupNode extends ElementBase {

	/**
	 * Set by the namespace 0x23 code 0x066E child. A later child with that code replaces it, and
	 * it stays null if none arrives.
	 */
	public RsidElement detail;

	/**
	 * Raw list of accepted children in the order handleChild received them. It is null until the
	 * first one arrives, so readers must check for null.
	 */
	public List children;

	public GroupNode(int namespace, int code) {
		super( namespace, code);
	}

	/**
	 * Every matched code returns right after storing the child, so only unmatched namespaces or
	 * codes reach the superclass. The casts assume the child was built to match its code; a
	 * mismatched child throws ClassCastException.
	 */
	@Override
	public void attachChild(int namespace, int code, ChildElement3 child) {
		// In namespace 0x10 only codes 0x0529 and 0x052a are kept; other codes fall out of the
		// switch to the superclass.
		if (namespace == 0x10) {
			switch (code) {
				case 0x0529:
					addChild((ElementBase) child);
					return;
				case 0x052a:
					addChild((ElementBase) child);
					return;
				default:
					break;
			}
		}
		if (namespace == 0x23) {
				switch (code) {
				case 0x00eb:
						addChild((ElementBase) child);
						return;
				case 0x016c:
						addChild((ElementBase) child);
						return;
				case 0x016d:
						addChild((ElementBase) child);
						return;
				case 0x0214:
						addChild((ElementBase) child);
						return;
				case 0x0215:
						addChild((ElementBase) child);
						return;
				case 0x0256:
						addChild((ElementBase) child);
						return;
				case 0x0257:
						addChild((ElementBase) child);
						return;
				case 0x0258:
						addChild((ElementBase) child);
						return;
				case 0x0259:
						addChild((ElementBase) child);
						return;
				case 0x025a:
						addChild((ElementBase) child);
						return;
				case 0x025b:
						addChild((ElementBase) child);
						return;
				case 0x025c:
						addChild((ElementBase) child);
						return;
				case 0x025d:
						addChild((ElementBase) child);
						return;
				case 0x025e:
						addChild((ElementBase) child);
						return;
				case 0x0297:
						addChild((ElementBase) child);
						return;
				case 0x0413:
						addChild((ElementBase) child);
						return;
				case 0x04D5:
						addChild((ElementBase) child);
						return;
				case 0x04D6:
						addChild((ElementBase) child);
						return;
				case 0x04D7:
						addChild((ElementBase) child);
						return;
				case 0x04D8:
						addChild((ElementBase) child);
						return;
				case 0x04D9:
						addChild((ElementBase) child);
						return;
				case 0x04da:
						addChild((ElementBase) child);
						return;
				case 0x0559:
						addChild((ElementBase) child);
						return;
				case 0x0576:
						addChild((ElementBase) child);
						return;
				case 0x0577:
						addChild((ElementBase) child);
						return;
				case 0x05c0:
						addChild((ElementBase) child);
						return;
				case 0x0667:
						addChild((ElementBase) child);
						return;
				case 0x066E:
						// The only code stored in the detail field rather than added to the list.
						setDetail(( RsidElement ) child);
						return;
				case 0x0753:
						addChild((ElementBase) child);
				  		return;
				}
			}
		// Reached for any code not matched above, including every namespace other than 0x10 and
		// 0x23.
		super.attachChild(namespace, code, child);
	}

	/**
	 * A child with namespace 0x10 and code 0x0529 is built here as a ChildElementContainer, and
	 * handleChild later appends that child to children.
	 */
	@Override
	public ChildElement3 createChild(int namespace, int code) {
		if (namespace == 0x10) {
			switch (code) {
				case 0x0529:
					return new ChildElementContainer(namespace, code);
			}
		}
		return super.createChild(namespace, code);
	}

	public void setDetail(RsidElement detail) {
		this.detail = detail;
	}

	public void addChild(ElementBase child) {

		// A node that never accepts a child keeps children null.
		if (children == null)
			children = new ArrayList();
		children.add(child);
	}

}
