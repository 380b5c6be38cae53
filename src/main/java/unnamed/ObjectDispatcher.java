package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ObjectDispatcher extends XmlElement3 {

    public BodyProps rootItem;
    public List items;
    public ChartPartsElement2 namesDict;

    public ObjectDispatcher(final int id, final int namespace) {
        super(id, namespace);
    }

    /**
     * Stores a parsed child element according to its namespace and id.
     *
     * @param namespace the namespace id
     * @param id id
     * @param child element reference
     */
    @Override
    public void dispatch(final int namespace, final int id, final ChildElement3 child) {
        if (namespace == 0) {
            switch (id) {
                // Only namespace 0 with these ids is handled here; everything else goes to the
                // superclass.
                case 356:
                    setRootItem((BodyProps) child);
                    return;

                case 1154:
                    setNamesDict((ChartPartsElement2) child);
                    return;

                case 1369:
                    addItem((TextListItem) child);
                    return;
            }
        }
        super.dispatch(namespace, id, child);
    }

    /**
     * Sets the root item.
     *
     * @param rootItem the parsed result
     */
    public void setRootItem(final BodyProps rootItem) {
        this.rootItem = rootItem;
    }

    /** Adds an item to the item list. */
    public void addItem(final TextListItem item) {
        if (items == null) {
            // The list is created on the first item, so items stays null when no item occurs.
            items = new ArrayList();
        }
        items.add(item);
    }

    /**
     * Sets the names dictionary.
     *
     * @param namesDict the parsed result
     */
    public void setNamesDict(final ChartPartsElement2 namesDict) {
        this.namesDict = namesDict;
    }
}
