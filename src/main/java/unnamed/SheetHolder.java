/*
 * Element that routes namespace-1 children by name id: 1655 children are appended to containers,
 * while 617, 869, 824 and 2029 fill the drawing, intValue, listElement and booleanValue slots.
 * Anything else goes to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SheetHolder extends XmlElement3 {

	public DrawingChildElement drawing;
	public ListElement listElement;
	public List containers;
	public IntValueElement intValue;
	public BooleanValueElement2 booleanValue;

	public SheetHolder(int i, int j) {
		super(i, j);
	}

	@Override
	public void attachChild(int i, int j, ChildElement3 children) {

		// Only id 1655 may repeat, and each single slot keeps only the last child attached with
		// its id.
		if (i == 1) {
			switch (j) {

			case 1655:
				addContainer((ContainerElement13) children);
				return;

			case 617:
				setDrawing((DrawingChildElement) children);
				return;

			case 869:
				setIntValue((IntValueElement) children);
				return;

			case 824:
				setListElement((ListElement) children);
				return;

			case 2029:
				setBooleanValue((BooleanValueElement2) children);
				return;

			default:
				break;
			}
		}
		super.attachChild(i, j, children);
	}

	public void setListElement(ListElement listelement) {
		listElement = listelement;
	}

	public void setIntValue(IntValueElement intvalueelement) {
		intValue = intvalueelement;
	}

	public void addContainer(ContainerElement13 containerelement13) {
		// containers stays null until the first container child is attached.
		if (containers == null)
			containers = new ArrayList();
		containers.add(containerelement13);
	}

	public void setDrawing(DrawingChildElement value) {
		drawing = value;
	}

	public void setBooleanValue(BooleanValueElement2 booleanValue) {
		this.booleanValue = booleanValue;
	}
}
