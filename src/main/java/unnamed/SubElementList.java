/*
 * An element that collects certain children, in arrival order, as LongValueElement5 items; all
 * other children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SubElementList extends ElementBase {

    /**
     * Stays null until the first matching child arrives.
     */
    public List items;

    public SubElementList(int uri, int localname) {
        super(uri, localname);
    }

    @Override
    public void attachChild(int uri, int localname, ChildElement3 child) {

        if (false
            || (uri == 28)
            ) {
            switch (localname) {

                // Only uri 28 with localname 1526 is kept. It returns early, so ElementBase never
                // receives it.
                case 1526:
                    addItem((LongValueElement5)child);
                    return;
                default:
                    break;
            }
        }

        super.attachChild(uri, localname, child);
    }

    public void addItem(LongValueElement5 newItem) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(newItem);
    }
}
