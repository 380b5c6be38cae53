/*
 * Parses a collection element. startElement reads the optional count attribute before passing the
 * attributes on. attachChild appends each namespace 28, type 1188 child to items in arrival order
 * and leaves other children to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CollectionElement5 extends XmlElement3 {
    public CollectionElement5(int namespace, int type) {
        super(namespace, type);
    }

    @Override
    public void attachChild(int namespace, int type, ChildElement3 element) {
        switch (namespace) {
        case 28:
            switch (type) {
            case 1188:
                addItem((MarkupElement164) element);
                return;
            }
            break;
        }
        super.attachChild(namespace, type, element);
    }

    /**
     * Stays null when the count attribute is absent.
     */
    public Long count;

    public void setCount(Long count) {
        this.count = count;
    }

    /**
     * Raw list of MarkupElement164 that stays null until the first item arrives, so readers must
     * check for null.
     */
    public List items;

    public void addItem(MarkupElement164 item) {
        if (null == items)
            items = new ArrayList();
        items.add(item);
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) {
        String tmp;
        tmp = attributes.getValue("count");
        if (tmp != null)
            setCount(getLong(tmp));
        super.startElement(uri, localName, name, attributes);
    }
}
