/*
 * Collects nested elements into a list: in record group 2, ids 1547 and 188 are appended in
 * arrival order, and all other records go to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildrenRecord extends XmlElement3 {
	public List children;

	public ChildrenRecord(int paramInt1, int paramInt2) {
		super(paramInt1, paramInt2);
	}

	@Override
	public void handleRecord(int paramInt1, int paramInt2, ChildElement3 child) {
		if(paramInt1 != 2) {
			super.handleRecord(paramInt1, paramInt2, child);
			return;
		}
		switch(paramInt2)
		{
		case 1547:
			addChild((XmlElement3)child);
			return;
		case 188:
			addChild((XmlElement3)child);
			return;
		default:
			super.handleRecord(paramInt1, paramInt2, child);
			return;
		}
	}

	public void addChild(XmlElement3 paramXmlElement3) {
		// The list is created lazily, so children stays null until the first child arrives.
		if(this.children == null) {
			this.children = new ArrayList<ChildElement3>();
		}
		this.children.add(paramXmlElement3);
	}
}
