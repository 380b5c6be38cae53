/*
 * Stores up to two typed children from namespace 35: a shape reference and a text reference.
 */
package unnamed;

public class ReferenceElement5 extends ElementBase {
	public ShapeDataElement shapeRef;
	public BookmarkElement textRef;

	public ReferenceElement5(int namespace, int elementId) {
		super(namespace, elementId);
	}

	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		if (namespace == 35) {
			switch(elementId) {
				// Id 1373 must carry a ShapeDataElement, or the cast throws ClassCastException. A
				// second such child replaces the first.
				case 1373:
					this.setShapeRef((ShapeDataElement)child);
					return;
				// Id 1512 must carry a BookmarkElement; other ids and namespaces fall through to
				// the base class.
				case 1512:
					this.setTextRef((BookmarkElement)child);
					return;
			}
		}

		super.attachChild(namespace, elementId, child);
	}

	public void setTextRef(BookmarkElement textRef) {
		this.textRef = textRef;
	}

	public void setShapeRef(ShapeDataElement shapeRef) {
		this.shapeRef = shapeRef;
	}
}
