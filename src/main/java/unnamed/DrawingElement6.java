package unnamed;

public class DrawingElement6 extends XmlElement3 {
	public ModelElement drawing;

	public DrawingElement6(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		// Only element 1207 in namespace 16 sets the drawing; a later one replaces an earlier one.
		if(namespaceId == 16) {
			switch(elementId) {
			case 1207:
				this.setDrawing((ModelElement)child);
				return;
			}
		}

		super.attachChild(namespaceId, elementId, child);
	}

	public void setDrawing(ModelElement child) {
		this.drawing = child;
	}
}
