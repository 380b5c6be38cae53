/*
 * Collects HierarchyUsageElement children and an optional count attribute for an element parsed by
 * SAX. Children arrive through attachChild, and only namespace 28 with name 513 is kept here.
 * Everything else goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ItemListElement13 extends ElementBase {
    public List items;
    public Long count;

    public ItemListElement13(int a, int b) {
        super(a, b);
    }

    /**
     * A child with this id pair must be a HierarchyUsageElement, or the cast throws
     * ClassCastException.
     */
    public void attachChild(int namespaceId, int nameId, ChildElement3 r) {
        if (namespaceId == 28) {
            switch (nameId) {
                case 513:
                    addItem((HierarchyUsageElement)r);
                    return;
            }
        }
        super.attachChild(namespaceId, nameId, r);
    }

    public void addItem(HierarchyUsageElement cf) {
        // The list is created lazily, so items stays null for an element with no matching
        // children.
        if (items == null) items = new ArrayList();
        items.add(cf);
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void startElement(String param, String layoutXXhdpi, String view, Attributes ahsp) {
        // The count attribute is read without a namespace and converted by getLong.
        String v = ahsp.getValue("count");
        if (v != null) setCount(getLong(v));
        super.startElement(param, layoutXXhdpi, view, ahsp);
    }
}
