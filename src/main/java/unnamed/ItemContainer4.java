package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Element holding a list of child items.
 */
public class ItemContainer4 extends XmlElement3 {

	public ItemContainer4(int g, int t) {
		super(g, t);
	}

    /**
     * Stays null until the first item is added, so readers must allow for null as well as an empty
     * list.
     */
    public List items;

    @Override
    public void attachChild(int groupID, int elemID, ChildElement3 node) {
        switch (groupID) {
        case 35:
            switch (elemID) {
            case 318:
                // The node is cast to MarkupElement412, so any other node type for this ID throws
                // ClassCastException.
                addItem((MarkupElement412) node);
                return;
            }
            break;
        }
        super.attachChild(groupID, elemID, node);
    }

    /**
     * Adds an item to the list, creating the list if needed.
     *
     */
    public void addItem(MarkupElement412 item) {
    	if (items == null) items = new ArrayList();
    	items.add(item);
    }


}
