/*
 * Gathers Revision children of namespace 28 into a list and records the count attribute as a Long.
 * The count is stored as given and never compared with the list size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedListHandler2 extends ElementBase {
    public Long count;
    public List items;

    public CountedListHandler2(int n, int t) {
        super(n, t);
    }

    @Override
    public void attachChild(int n, int t, ChildElement3 o) {
        if (n == 28)
            switch (t) {
                case 2013: this.addItem((Revision)o); return;
            }
        super.attachChild(n, t, o);
    }

    public void setCount(Long el) {
        this.count = el;
    }

    public void addItem(Revision el) {
        // The list stays null until the first item, so readers must allow for null, not just an
        // empty list.
        if (this.items == null)
            this.items = new ArrayList();
        this.items.add(el);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String att0 = attributes.getValue("count");
        if (att0 != null) this.setCount(getLong(att0));

        super.startElement(uri, localName, qName, attributes);
    }
}
