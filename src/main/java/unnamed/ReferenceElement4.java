/*
 * Parse node that keeps one child: id 1510 in namespace 0 is cast to RunProperties2 and stored as
 * reference, replacing any earlier one. Other children go to the base class.
 */
package unnamed;

public class ReferenceElement4 extends ElementBase {

	public RunProperties2 reference;

	public ReferenceElement4(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		if (namespaceId == 0)
			switch (elementId) {
			case 1510: setReference((RunProperties2)child); return;
			}
		super.attachChild(namespaceId, elementId, child);
	}

	public void setReference (RunProperties2 value) {
		reference = value;
	}


}
