/*
 * Collects children of six group-0 codes into one list in arrival order, so the different kinds
 * stay interleaved as they appeared. Everything else goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildContainer2 extends ElementBase {

	public ChildContainer2(int id, int code) {
		super(id, code);
	}
	
	public List children;

	@Override
	public void attachChild(int grp, int code, ChildElement3 child) {
		if (grp == 0) {
			switch (code) {
			case 1479:
				addChild((ElementBase)child);
				return;
			case 1635:
				addChild((ElementBase)child);
				return;
			case 1637:
				addChild((ElementBase)child);
				return;
			case 1778:
				addChild((ElementBase)child);
				return;
			case 1847:
				addChild((ElementBase)child);
				return;
			case 1008:
				addChild((ElementBase)child);
				return;
			}
			
		}
		super.attachChild(grp, code, child);
	}

	/**
	 * The list is created on first use, so it is null, not empty, when no matching child arrived.
	 */
	public void addChild(ElementBase child) {
		if (children == null) {
			children = new ArrayList();
		}
		children.add(child);
		
	}
	

}
