/*
 * Handles an element with a count attribute. Children with tag 667 in namespace 28 are collected
 * into rows in document order, and other children go to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedListElement6 extends ElementBase {

    // 1. Properties
    public Long count;

    // 2. Children
    public List rows;

    public CountedListElement6(int namespace, int tagId) {
        super(namespace, tagId);
    }

    @Override
    public void attachChild(int namespace, int tagId, ChildElement3 handler) {
        switch (namespace) {
            case 28: {
                switch (tagId) {
                    case 667: {
                        this.addRow((NamedElement) handler);
                        break;
                    }
                    default: {
                        super.attachChild(namespace, tagId, handler);
                    }
                }
                break;
            }
            default: {
                super.attachChild(namespace, tagId, handler);
            }
        }
    }

    // Property setters
    public void setCount(Long value) {
        this.count = value;
    }

    // Child setters
    public void addRow(NamedElement row) {
        // rows stays null until the first row arrives.
        if (this.rows == null) {
            this.rows = new ArrayList();
        }
        this.rows.add(row);
    }

    @Override
    public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
        // count is taken from the attribute as given; nothing checks it against the number of rows
        // collected.
        String countVal = attributes.getValue("count");
        if (countVal != null) {
            this.setCount(this.getLong(countVal));
        }

        // Properties are set before the base class handles the start tag.
        super.startElement(namespaceUri, localName, qName, attributes);
    }
}
