/*
 * Collects children whose namespace index is 0 and whose element index is one of six listed values
 * into a lazily created list, in attach order. Any other child goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildElementList extends ElementBase{

	public List children;
	public ChildElementList(int nsIdx, int elmIdx) {
		super(nsIdx, elmIdx);
	}
	@Override
	public void attachChild(int nsIndex, int elmIndex, ChildElement3 elm) {
		switch (nsIndex) {
			case 0:
				switch (elmIndex) {
					case 347:
					case 927:
					case 956:
					case 1273:
					case 1394:
					case 1748:
						addChild((ElementBase) elm);
						return;
				}

		}
		super.attachChild(nsIndex, elmIndex, elm);
	}
	public void addChild(ElementBase elmType) {
		if (children == null) children = new ArrayList();
		children.add(elmType);
	}

}
