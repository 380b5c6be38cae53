/*
 * Reads an optional count attribute and collects namespace-28 children with local name 882 into a
 * list. Other children go to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedNameListElement extends XmlElement3 {
   
    /**
     * Null when the attribute is absent. It is not checked against the size of items.
     */
    public Long count;
    
    public List items;

    public CountedNameListElement(int xmlns, int localname) {
        super(xmlns, localname);
    }

    @Override
    public void attachChild(int xmlns, int localname, ChildElement3 src) {
        switch (xmlns) {
        case 28:
            switch (localname) {
            case 882:
                addItem((MarkupElement128) src);
                return;
            }
        }
        // default
        super.attachChild(xmlns, localname, src);
    }

    public void addItem(MarkupElement128 item) {
        if (items == null)
            items = new ArrayList();
        items.add(item);
    }

    public void setCount(Long value)
    {
        count = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String s;
        // The text is converted by the superclass's getLong.
        if ((s = attributes.getValue("count")) != null)
            setCount(super.getLong(s));

        super.startElement(uri, localName, qName, attributes);
    }
}
