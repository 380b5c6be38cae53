/*
 * Element holding an item's comment, count, hidden and locked flags, name and user, read from
 * start-tag attributes, plus an ordered list of UndoCellRecord children collected as they are
 * attached. attachChild routes children in namespace 28 with element id 1042 into that list and
 * passes every other child to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class DocumentItem extends XmlElement3 {
    /**
     * Stays null until the first UndoCellRecord arrives, so readers must treat null as no records.
     */
    public List elements;
    public String comment;
    public Long count;
    public Boolean hidden;
    public String name;
    public Boolean locked;
    public String user;

    public DocumentItem(int namespace, int elementId) {
        super(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        // The cast assumes any child reported as namespace 28, element 1042 is an UndoCellRecord;
        // anything else there throws ClassCastException.
        if(namespace == 28) {
            switch(elementId) {
            case 1042:
                this.addElement((UndoCellRecord)child);
                return;
            default:
                super.attachChild(namespace, elementId, child);
                return;
            }
        } else {
            super.attachChild(namespace, elementId, child);
        }
    }

    /**
     * Creates the list on first use and appends in attachment order; duplicates are kept.
     */
    public void addElement(UndoCellRecord element) {
        if(this.elements == null) {
            this.elements = new ArrayList();
        }

        this.elements.add(element);
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Each attribute is copied only when present, so missing ones leave their field null; all
        // are applied before super.startElement runs.
        String commentValue = attributes.getValue("comment");
        if(commentValue != null) {
            this.setComment(commentValue);
        }

        String countValue = attributes.getValue("count");
        if(countValue != null) {
            this.setCount(this.getLong(countValue));
        }

        String hiddenValue = attributes.getValue("hidden");
        if(hiddenValue != null) {
            this.setHidden(BooleanParser.valueOf(hiddenValue));
        }

        String lockedValue = attributes.getValue("locked");
        if(lockedValue != null) {
            this.setLocked(BooleanParser.valueOf(lockedValue));
        }

        String nameValue = attributes.getValue("name");
        if(nameValue != null) {
            this.setName(nameValue);
        }

        String userValue = attributes.getValue("user");
        if(userValue != null) {
            this.setUser(userValue);
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
