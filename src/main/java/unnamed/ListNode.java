/*
 * An XML element node that routes namespace-1 children by local id: 824 sets the style, 1160 is
 * appended to entries, and 1485 sets the transform; every other child goes to XmlElement3. Style
 * and transform keep only the last child received, while entries keeps all of them in order.
 */
package unnamed;

public class ListNode extends XmlElement3 {
    public ListElement style;
    public java.util.List entries;
    public LongValueElement2 transform;

    public ListNode(int namespaceId, int localId) {
        super(namespaceId, localId);
    }

    @Override
    public void attachChild(int namespaceId, int localId, ChildElement3 child) {
        switch(namespaceId) {
            case 1:
                switch(localId) {
                    case 824:
                        setStyle((ListElement)child);
                        return;
                    case 1160:
                        addEntry((EntryData)child);
                        return;
                    case 1485:
                        setTransform((LongValueElement2)child);
                        return;
                }
                break;
        }
        super.attachChild(namespaceId, localId, child);
    }

    public void setStyle(ListElement value) {
        this.style = (value);
    }

    public void addEntry(EntryData value) {
        // The list starts null and is created on the first entry, so a node without entries leaves
        // it null.
        if(this.entries == null)
            this.entries = new java.util.ArrayList();
        this.entries.add(value);
    }

    public void setTransform(LongValueElement2 value) {
        this.transform = (value);
    }
}
