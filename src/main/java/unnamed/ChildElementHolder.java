/*
 * Collects child elements into one list as the parser builds the tree. addChildElement keeps
 * instances whose (parent ID, element ID) pair falls in two fixed sets, under parent 16 or parent
 * 35, and passes every other pair to ElementBase. createChild builds a ChildElementContainer for element
 * 1321 under parent 16 and leaves all other kinds to the base class; that element then comes back
 * here through addChildElement and is stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildElementHolder extends ElementBase {
	
	public List children;
	
	public ChildElementHolder(int aParentID, int aElementID){
		super(aParentID, aElementID);
	}
	
	@Override
	public void addChildElement(int aParentID, int aElementID, ChildElement3 anInstance) {
		// Every instance passed for these IDs is cast to ElementBase, so an instance of any other
		// type throws ClassCastException here.
		if (aParentID == 16) {
			switch(aElementID) {
			case 1321:
			case 1322:
				addChild((ElementBase)anInstance);
				return ;
			default:
				break;
			}
		}
		if (aParentID == 35) {
			switch(aElementID) {
			case 364:
			case 365:
			case 533:
			case 663:
			case 598:
			case 599:
			case 600:
			case 601:
			case 602:
			case 604:
			case 603:
			case 605:
			case 606:
			case 532:
			case 235:
			case 1369:
			case 1398:
			case 1399:
			case 1472:
			case 1639:
			case 1875:
			case 1043:
			case 1237:
			case 1238:
			case 1239:
			case 1240:
			case 1242:
			case 1241:
				addChild((ElementBase) anInstance);
				return ;
			default:
				break;
			}
		}
		super.addChildElement(aParentID, aElementID, anInstance);
	}
	
	@Override
	public ChildElement3 createChild(int aParentID, int aElementID) {
		if (aParentID == 16) {
			switch(aElementID) {
			case 1321:
				return new ChildElementContainer(aParentID, aElementID);
			default:
				break;
			}
		}
		return super.createChild(aParentID, aElementID);
	}
	
	/**
	 * children stays null until the first matching child arrives, so readers must handle a null
	 * list when nothing matched.
	 */
	public void addChild(ElementBase aChild){
		if(this.children == null){
			this.children = new ArrayList();
		}
		this.children.add(aChild);
	}
}
