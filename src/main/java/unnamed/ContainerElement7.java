package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Element with axis, plot and label children, plus a list of repeatable items.
 */
public class ContainerElement7 extends XmlElement3 {
	
	public DrawingChildElement axis;
	public BooleanValueElement2 label;
	public ListElement plot;
	public List items;

	public ContainerElement7(int namespaceIndex, int localIndex) {
		super(namespaceIndex, localIndex);
	}
	
	@Override
	public void attachChild(int namespaceIndex, int localIndex, ChildElement3 child) {
		if (namespaceIndex == 1) {
			switch (localIndex) {
				case 617:
					this.setAxis((DrawingChildElement) child);
					return;
				case 824:
					this.setPlot((ListElement) child);
					return;
				// Local index 1655 appends to the list; the other cases overwrite a single field.
				case 1655:
					this.addItem((ContainerElement13) child);
					return;
				case 2029:
					this.setLabel((BooleanValueElement2) child);
					return;
			}
		}
		super.attachChild(namespaceIndex, localIndex, child);
	}

	public void setPlot(ListElement plot) {
		this.plot = plot;
	}

	public void addItem(ContainerElement13 item) {
		// The list is created lazily, so items stays null if no item child was seen.
		if (items == null) {
			items = new ArrayList();
		}
		items.add(item);
	}

	public void setAxis(DrawingChildElement axis) {
		this.axis = axis;
	}

	public void setLabel(BooleanValueElement2 label) {
		this.label = label;
	}

}
