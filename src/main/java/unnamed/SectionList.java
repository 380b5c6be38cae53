/*
 * Collects the extra color schemes (extraClrScheme, and tab stops) into a list as the parser
 * builds the tree; every other child goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SectionList extends ElementBase {
    /**
     * Stays null until the first matching child arrives, so an element with no such children
     * leaves it null rather than empty.
     */
    public List items;

    public SectionList(int i, int i1) {
        super(i, i1);
    }

    @Override
    public void attachChild(int localName, int qName, ChildElement3 parentNode) {
        switch (localName) {
            case 0:
                switch (qName) {
                    case 832:
                    case 1851:
                        addItem((XmlElement3)parentNode);
                        return;
                }
                break;
        }
        super.attachChild(localName, qName, parentNode);
    }

    public void addItem(XmlElement3 item) {
        if(items == null) {
            items = new ArrayList();
        }
        items.add(item);
    }
}
