/*
 * Collects child elements: two recognized children go into their own fields, and every other child
 * is added to a list that is created on first use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemCollection2 extends XmlElement3 {

    public ShapeRef summary;

    public List items;

    public RelationshipElement6 detail;

    public ItemCollection2(int i, int j) {
        super(i, j);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 t)
    {
        // A child outside namespace 35 is never matched by name and goes straight to the list.
        if (namespaceId != 35) {
            addItem(t);
            return;
        }
        switch (nameId) {
            case 561:
                setSummary((ShapeRef) t);
                return;
            case 1243:
                setDetail((RelationshipElement6) t);
                return;
        }
        // Unmatched names are added to the list here instead of reaching the superclass.
        addItem(t);
    }

    public void setSummary(ShapeRef mediaelement)
    {
        summary = mediaelement;
    }

    public void setDetail(RelationshipElement6 colorelement)
    {
        detail = colorelement;
    }

    public void addItem(Object obj)
    {
        // The list stays null until the first item arrives, so readers must allow for null.
        if (items == null) {
            items = new ArrayList();
        }
        items.add(obj);
    }
}
