/*
 * Parsed element that stores six known namespace-16 children (shape data, frame, left and right
 * edge, fill style and line style), each in its own field through a setter. A later child with the
 * same id replaces the earlier one.
 */
package unnamed;

public class ShapeElement10 extends ElementBase {
	public MathValueElement shapeData;
	public MathValueElement2 leftEdge;
	public MathValueElement2 rightEdge;
	public LongValueElement fillStyle;
	public IntValueElement4 lineStyle;
	public GroupedStyleElement frame;
	
	public ShapeElement10 (int namespaceId, int elementId) {
		super (namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 e) {
      // Each listed id fixes the cast, so a child of another class under such an id throws
      // ClassCastException; unlisted ids and other namespaces go to ElementBase.
      if (namespaceId == 16) {
    	  switch (elementId) {
			case 312: 				setShapeData((MathValueElement)e); return;
			case 577: 		 		setFrame((GroupedStyleElement)e); return;
			case 1203: 				setLeftEdge((MathValueElement2)e); return;
			case 1324: 				setRightEdge((MathValueElement2)e); return;
			case 1513: 				setFillStyle((LongValueElement)e); return;
			case 1514: 				setLineStyle((IntValueElement4)e); return;
    	  }
      }
      super.attachChild(namespaceId, elementId, e);
   }
   
	public void setFillStyle(LongValueElement fillStyle) {
		this.fillStyle = fillStyle;
	}
	
	public void setLineStyle(IntValueElement4 lineStyle) {
		this.lineStyle = lineStyle;
	}
	
	public void setShapeData(MathValueElement shapeData) {
		this.shapeData = shapeData;
	}

	public void setFrame(GroupedStyleElement frame) {
		this.frame = frame;
	}

	public void setLeftEdge(MathValueElement2 leftEdge) {
		this.leftEdge = leftEdge;
	}

	public void setRightEdge(MathValueElement2 rightEdge) {
		this.rightEdge = rightEdge;
	}

}
