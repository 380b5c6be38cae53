/*
 * Represents an element whose attributes give a priority, a scope and a kind. Its children with
 * ids 824 and 1425 in namespace 28 become its frame and entry, and other children go to the base
 * class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ListItem extends ElementBase {
    public CountedListXmlHandler entry;
    /**
     * Stays 0 when the priority attribute is absent, because a primitive long cannot be null.
     */
    public long priority;
    public ReferenceType2 scope;
    public SelectionScope kind;
    public ChildListHandler2 frame;

    public ListItem(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if(namespaceId == 28) {
            switch(elementId) {
            case 824:
                this.setFrame((ChildListHandler2) child);
                return;
            case 1425:
                this.setEntry((CountedListXmlHandler) child);
                return;
            }
        }

        super.attachChild(namespaceId, elementId, child);
    }

    public void setEntry(CountedListXmlHandler entry) {
        this.entry = entry;
    }

    public void setKind(SelectionScope kind) {
        this.kind = kind;
    }

    public void setScope(ReferenceType2 scope) {
        this.scope = scope;
    }

    public void setFrame(ChildListHandler2 frame) {
        this.frame = frame;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String priority = attributes.getValue("priority");
        if(priority != null) {
            // A non-numeric value such as "high" makes Long.parseLong throw NumberFormatException,
            // which ends this method before scope and kind are read.
            this.setPriority(Long.parseLong(priority));
        }

        String scope = attributes.getValue("scope");
        if(scope != null) {
            this.setScope(ReferenceType2.fromValue(scope));
        }

        // The kind field is filled from the attribute named type.
        String kind = attributes.getValue("type");
        if(kind != null) {
            this.setKind(SelectionScope.fromValue(kind));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
