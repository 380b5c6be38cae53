package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Element with dLbls, extLst and varyColors children, plus a list of ser children.
 */
public class ContainerElement7 extends XmlElement3 {
	
	public DrawingChildElement dLbls;
	public BooleanValueElement2 varyColors;
	public ListElement extLst;
	public List ser;

	public ContainerElement7(int namespaceIndex, int localIndex) {
		super(namespaceIndex, localIndex);
	}
	
	@Override
	public void attachChild(int namespaceIndex, int localIndex, ChildElement3 child) {
		if (namespaceIndex == 1) {
			switch (localIndex) {
				case 617:
					this.setDLbls((DrawingChildElement) child);
					return;
				case 824:
					this.setExtLst((ListElement) child);
					return;
				// Local index 1655 appends to the list; the other cases overwrite a single field.
				case 1655:
					this.addSer((ContainerElement13) child);
					return;
				case 2029:
					this.setVaryColors((BooleanValueElement2) child);
					return;
			}
		}
		super.attachChild(namespaceIndex, localIndex, child);
	}

	public void setExtLst(ListElement extLst) {
		this.extLst = extLst;
	}

	public void addSer(ContainerElement13 item) {
		// The list is created lazily, so ser stays null if no ser child was seen.
		if (ser == null) {
			ser = new ArrayList();
		}
		ser.add(item);
	}

	public void setDLbls(DrawingChildElement dLbls) {
		this.dLbls = dLbls;
	}

	public void setVaryColors(BooleanValueElement2 varyColors) {
		this.varyColors = varyColors;
	}

}
