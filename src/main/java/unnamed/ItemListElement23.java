/*
 * Gathers XmlRecordParser children of an XML element into a list and keeps its optional count
 * attribute as a Long; unmatched children go to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ItemListElement23
    extends XmlElement3
{

    public List items;
    public Long count;

    public ItemListElement23(int p_, int t_) {
        super(p_, t_);
    }

    @Override
    public void attachChild(int uri, int t, ChildElement3 tok) {
        // Only uri 28 with type 1209 is captured here; every other pair falls through to the
        // superclass.
        switch (uri) {
            case 28:
                switch (t) {
                    case 1209:
                        addItem((XmlRecordParser) tok);
                        return;
                }
        }
        super.attachChild(uri, t, tok);
    }

    public void addItem(XmlRecordParser item) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(item);
    }

    public void setCount(Long count) {
        this.count = count;
    }

    @Override
    public void startElement(String p_, String t, String uri, Attributes attributes) {
        // The count is read before the superclass handles the start tag; when the attribute is
        // absent, count keeps its earlier value, which is null on a fresh element.
        String val;
        val = attributes.getValue("count");
        if (val != null) {
            setCount(getLong(val));
        }
        super.startElement(p_, t, uri, attributes);
    }


}
