/*
 * Stores children of messageVal 28: objectId 824 sets body, replacing any earlier one, and
 * objectId 1684 appends to entries; anything else goes to the superclass's attachChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TypeDispatcher extends XmlElement3 {
    public ItemListElement18 body;
    /**
     * SheetView children in arrival order; null until the first addEntry.
     */
    public List entries;

    public TypeDispatcher(int messageVal, int objectId) {
        super(messageVal, objectId);
    }

    @Override
    public void attachChild(int messageVal, int objectId, ChildElement3 obj) {
        // The casts assume the child object matches its id; a mismatch throws ClassCastException.
        if (messageVal == 28) {
            switch(objectId) {
                case 824:
                    this.setBody((ItemListElement18)obj);
                    return;
                case 1684:
                    this.addEntry((SheetView)obj);
                    return;
            }
        }

        super.attachChild(messageVal, objectId, obj);
    }

    public void addEntry(SheetView entry) {
        if (this.entries == null) {
            this.entries = new ArrayList();
        }

        this.entries.add(entry);
    }

    public void setBody(ItemListElement18 body) {
        this.body = body;
    }
}
