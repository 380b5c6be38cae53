/*
 * An element of a slide's shape tree that holds one shape (p:sp, 24/1755) as its fill;
 * SlideShape.drawNested draws that shape. Other children go to ElementBase.
 */
package unnamed;

public class NestedGroup extends ElementBase {
	public ShapeFillProps fill;

	public NestedGroup(int namespace, int elementId) {
		super(namespace, elementId);
	}

	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		if (namespace == 24 && elementId == 1755) {
			fill = (ShapeFillProps) child;
			return;
		}
		super.attachChild(namespace, elementId, child);
	}
}
