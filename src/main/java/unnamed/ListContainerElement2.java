/*
 * Collects a list of entries and one geometry child for namespace 28. createChild builds an
 * ElementAttributesHandler for local name 405, and attachChild appends those to entries. Local
 * name 824 is stored as geometry. Unmatched names in either method go to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListContainerElement2 extends XmlElement3 {
    /**
     * Null until the first entry is attached. Entries keep arrival order.
     */
    public List entries;
    public ItemListElement18 geometry;

    public ListContainerElement2(int xmlns, int localTagNameToCreate) {
        super(xmlns, localTagNameToCreate);
    }

    @Override
    public void attachChild(int xmlns, int localname, ChildElement3 src) {
        switch (xmlns) {
        case 28:
            switch (localname) {
            case 405:
                addEntry((ElementAttributesHandler) src);
                return;

            case 824:
                // A later 824 child replaces the earlier geometry.
                setGeometry((ItemListElement18) src);
                return;
            }
        }
        // default
        super.attachChild(xmlns, localname, src);
    }

    public void addEntry(ElementAttributesHandler pushbackcharhandler) {
        if (entries == null)
            entries = new ArrayList();
        entries.add(pushbackcharhandler);
    }

    public void setGeometry(ItemListElement18 baseelement) {
        geometry = baseelement;
    }

    @Override
    public ChildElement3 createChild(int xmlns, int localname) {
        switch (xmlns) {
        case 28:
            switch (localname) {
            case 405:
                return new ElementAttributesHandler(xmlns, localname);
            }
            break;
        }
        // default
        return super.createChild(xmlns, localname);
    }
}
