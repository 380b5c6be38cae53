/*
 * Collects children with namespace index 24 and local name index 1727 into a list that is created
 * on the first addition. All other children go to the base element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DrawingListElement extends XmlElement3 {

	/**
	 * Stays null until the first drawing is added, so readers must allow for null when no such
	 * child appeared.
	 */
	public List drawings;
	
	public DrawingListElement(int namespaceIndex, int localNameIndex) {
		super(namespaceIndex, localNameIndex);
	}

	@Override
	public void attachChild(int childNamespaceIndex, int childLocalNameIndex, ChildElement3 child) {
		switch (childNamespaceIndex) {
			case 24:
				switch(childLocalNameIndex) {
					case 1727:
						addDrawing((RelationshipElement8)child);
						return;
				}
			default:
				super.attachChild(childNamespaceIndex, childLocalNameIndex, child);
				return;
		}
	}
	
	public void addDrawing(RelationshipElement8 drawing) {
		if(drawings == null)
			drawings = new ArrayList();
		drawings.add(drawing);
	}
}
