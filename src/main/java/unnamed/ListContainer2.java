/*
 * Gathers ListContainerElement3 children reported under codes 4/1810 into a list that is created
 * on the first one; other children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListContainer2 extends ElementBase{
	public List items;
	public ListContainer2(int a1, int a2) {
		super(a1, a2);
	}

	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 a3){
		switch (namespaceId){
			case 4:
				switch (nameId){
					case 1810: addItem((ListContainerElement3)a3); return;
				}
				break;
		}
		super.attachChild(namespaceId, nameId, a3);
	}

	public void addItem(ListContainerElement3 item) {
		if (items == null)
			items = new ArrayList();
		items.add(item);
	}
}
