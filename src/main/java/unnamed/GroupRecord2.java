/*
 * Gathers, in arrival order, the children that arrive under code 0 with one of six element codes;
 * the list stays null until the first one, and other children go to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GroupRecord2 extends XmlElement3 {
	public List children;
	
	public GroupRecord2(int param1, int param2) {
		super(param1, param2);
	}
	
	public void addChild(XmlElement3 child) {
		if (children == null) {
			children = new ArrayList();
		}
		
		children.add(child);
	}
	
	@Override
	public void handleElement(int attribIndex, int elemIndex, ChildElement3 obj) {
		switch (attribIndex) {
		case 0:
			switch(elemIndex) {
			case 1008:
			case 1479:
			case 1635:
			case 1637:
			case 1778:
			case 1847:
				addChild((XmlElement3)obj);
				return;
			}
		}
		super.handleElement(attribIndex, elemIndex, obj);
	}
}
