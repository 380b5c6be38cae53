package unnamed;

public class DrawingElement5 extends XmlElement3 {

	public WmlValueElement drawingPart;

	public DrawingElement5(int xmlNsIndex, int localNameIndex) {
		super(xmlNsIndex, localNameIndex);
	}

	@Override
	public void addChild(int xmlNsIndex, int localNameIndex, ElementNode wordElement) {
		// Only the child with namespace 35 and local name 734 is kept as the drawing part. Every
		// other child goes to the parent.
		if (xmlNsIndex == 35) {
			switch (localNameIndex) {
				case 734: {
					setDrawingPart((WmlValueElement) wordElement);
					break;
				}

				default:
					super.addChild(xmlNsIndex, localNameIndex, wordElement);
			}
		} else {
			super.addChild(xmlNsIndex, localNameIndex, wordElement);
		}
	}

	public void setDrawingPart(WmlValueElement dp) {
		drawingPart = dp;
	}
}
