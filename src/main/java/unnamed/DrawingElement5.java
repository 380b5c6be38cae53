/*
 * Keeps the child arriving under namespace index 35 and local-name index 734 as drawingPart,
 * casting it. Every other child goes to the base class, and a repeat replaces the earlier child.
 */
package unnamed;

public class DrawingElement5 extends XmlElement3 {

	public WmlValueElement drawingPart;

	public DrawingElement5(int xmlNsIndex, int localNameIndex) {
		super(xmlNsIndex, localNameIndex);
	}

	@Override
	public void attachChild(int xmlNsIndex, int localNameIndex, ChildElement3 wordElement) {
		if (xmlNsIndex == 35) {
			switch (localNameIndex) {
				case 734: {
					setDrawingPart((WmlValueElement) wordElement);
					break;
				}

				default:
					super.attachChild(xmlNsIndex, localNameIndex, wordElement);
			}
		} else {
			super.attachChild(xmlNsIndex, localNameIndex, wordElement);
		}
	}

	public void setDrawingPart(WmlValueElement dp) {
		drawingPart = dp;
	}
}
