/*
 * Row element that records its r attribute as rowNumber and collects cell children (namespace id
 * 28, tag 446) in arrival order in items; other children go to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class RowListElement extends XmlElement3 {
    public RowListElement(int namespaceId, int tagId) {
        super(namespaceId, tagId);
    }

    public void setRowNumber(final long number) {
        this.rowNumber = number;
    }

    @Override
    public void attachChild(int namespaceId, int tagId, ChildElement3 child) {
        if (namespaceId == 28) {
            switch (tagId) {
                case 446: {
                    this.addItem((CellElement) child);
                    return;
                }
            }
        }
        super.attachChild(namespaceId, tagId, child);
    }

    public void addItem(final CellElement item) {
        // Created on the first cell, so a row without cells leaves items null.
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(item);
    }

    @Override
    public void startElement(final String ns, final String elemName, final String qName, final Attributes attrs) {
        final String sv = attrs.getValue("r");
        if (sv != null) {
            // A non-numeric r makes Long.parseLong throw NumberFormatException; without r,
            // rowNumber stays 0.
            this.setRowNumber(Long.parseLong(sv));
        }
        super.startElement(ns, elemName, qName, attrs);
    }

    public List items;
    public long rowNumber;
}
