/*
 * Collects the OleObjectElement children of an XML element into a list. Only a child with
 * namespace 28 and element id 647 goes there; every other child goes to the parent's attachChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CellListElement extends XmlElement3 {

	public List cells;



	public CellListElement(int namespace, int elementId) {
		super(namespace , elementId);
	}



	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		if (namespace!=28){
			super.attachChild(namespace,elementId,child);
			return;
		}
		switch (elementId) {
		case 647:
			addCell((OleObjectElement) child);
			return;
		}
		super.attachChild(namespace,elementId,child);
	}



	public void addCell(OleObjectElement cell) {
		// The list stays null until the first cell arrives, so an element with no cells leaves it
		// null rather than empty.
		if (cells == null){
			cells = new ArrayList();
		}
		cells.add(cell);
		
	}
}
