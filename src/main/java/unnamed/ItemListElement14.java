/*
 * Parsed element that collects EventElement children into a list, which is created on the first
 * add and stays null until then.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListElement14 extends ElementBase {
	public List /*of EventElement*/ items;
	
	public ItemListElement14 (int namespaceId, int elementId) {
		super (namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 e) {
      // Only element 540 in namespace 24 is kept here; every other id or namespace goes to the
      // base class.
      if (namespaceId == 24) {
    	  switch (elementId) {
			case 540: 		addItem((EventElement)e); return;
    	  }
      }
      super.attachChild(namespaceId, elementId, e);
   }
   
	public void addItem(EventElement item) {
		if (items == null)
			items = new ArrayList();		
		this.items.add( item);
	}
   
}
