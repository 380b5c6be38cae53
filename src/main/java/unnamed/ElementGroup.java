/*
 * Keeps a ShapeElement6 paragraph and a DrawingElement drawing from children with codes 1/1308 and
 * 1/1305. Each new one replaces the last, and other codes go to ElementBase.
 */
package unnamed;

public class ElementGroup extends ElementBase {
	public ShapeElement6 paragraph;
	public DrawingElement drawing;
	public ElementGroup(int a1, int a2) {
		super(a1, a2);
	}

	@Override
	public void attachChild(int a1, int a2, ChildElement3 a3){
		switch (a1){
			case 1:
				switch (a2){
					case 1308: setParagraph((ShapeElement6)a3); return;
					case 1305: setDrawing((DrawingElement)a3); return;
				}
				break;
		}
		super.attachChild(a1, a2, a3);
	}

	public void setParagraph(ShapeElement6 paragraph) {
		this.paragraph = paragraph;
	}

	public void setDrawing(DrawingElement drawing) {
		this.drawing = drawing;
	}
}
