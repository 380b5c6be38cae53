/*
 * XML element that collects namespace 28, id 1493 children as ExpressionRecords in items and reads
 * its count attribute; other children and attributes go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedList7 extends ElementBase {
    public List items;
    public Long count;

    public CountedList7(int namespace, int elementId) {
        super(namespace, elementId);
    }

    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        if (namespace == 28) {
            switch (elementId) {
                case 1493:
                    this.addItem((ExpressionRecord) child);
                    return;
            }
        }

        super.attachChild(namespace, elementId, child);
    }

    public void setCount(Long count) {
        this.count = count;
    }

    /**
     * items is created on the first record, so it stays null for an element with none; count is
     * stored as given and not compared with items.
     */
    public void addItem(ExpressionRecord record) {
        if (this.items == null) {
            this.items = new ArrayList();
        }

        this.items.add(record);
    }

    /**
     * The attribute is parsed by getLong before the base class handles the element start.
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String countValue = attributes.getValue("count");
        if (countValue != null) {
            this.setCount(getLong(countValue));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
