/*
 * Gathers KpiElement children of namespace 28 into a list and keeps the count attribute as a Long;
 * the two are never reconciled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedEntryListHandler extends ElementBase {
    public Long count;
    public List entries;

    public CountedEntryListHandler (int n, int t) {
        super(n, t);
    }

    @Override
    public void attachChild(int n, int t, ChildElement3 o) {
        if (n == 28)
            switch (t) {
                case 1078: this.addEntry((KpiElement)o); return;
            }
        super.attachChild(n, t, o);
    }

    public void setCount(Long el) {
        this.count = el;
    }

    public void addEntry(KpiElement el) {
        // The list is null until the first entry arrives, and a t of 1078 on another class throws
        // ClassCastException in addChild.
        if (this.entries == null)
            this.entries = new ArrayList();
        this.entries.add(el);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String att0 = attributes.getValue("count");
        if (att0 != null) this.setCount(getLong(att0));

        super.startElement(uri, localName, qName, attributes);
    }
}
