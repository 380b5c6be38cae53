/*
 * Holds a counted list element in namespace 28. The count and uniqueCount values come from
 * unqualified attributes when the element opens. A Brush child with id 824 is kept as filter, and
 * each child with id 1707 is appended to values in attach order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedListHandler3 extends ElementBase {

    public Long uniqueCount;
    public Long count;
    public Brush filter;
    /**
     * Raw list of MarkupElement154 items that stays null until the first one is added, so readers
     * must treat null as empty.
     */
    public List values;

    public CountedListHandler3(int namespace, int element) {
        super(namespace, element);
    }

    public void setUniqueCount(Long value) {
        this.uniqueCount = value;
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child) {
        if (namespace == 28) {
            switch (element) {
                case  824:
                    setFilter(((Brush) child));
                    return;
                case  1707:
                    addValue(((MarkupElement154) child));
                    return;
            }
        }
        super.attachChild(namespace, element, child);
    }

    public void setCount(Long value) {
        this.count = value;
    }

    public void setFilter(Brush value) {
        this.filter = value;
    }

    public void addValue(MarkupElement154 value) {
        if (values == null) {
            values = new ArrayList();
        }
        values.add(value);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        {
            // getLong converts the text, and a missing attribute leaves its field unchanged. Both
            // attributes are read before the base startElement runs.
            String v = attributes.getValue("count");
            if (v != null) {
                setCount((getLong(v)));
            }
        }
        {
            String v = attributes.getValue("uniqueCount");
            if (v != null) {
                setUniqueCount((getLong(v)));
            }
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
