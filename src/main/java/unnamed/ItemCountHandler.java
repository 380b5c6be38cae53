package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Reads the count attribute and collects child elements 1524 of namespace 28 as SheetRef entries.
 */
public class ItemCountHandler extends XmlElement3 {

    public ItemCountHandler(int nsId, int elementId) {
        super(nsId, elementId);
    }

    public Long count;
    public List entries;

    @Override
    public void attachChild(int nsId, int elementId, ChildElement3 child) {
        switch(nsId) {
            case 28: {
                switch(elementId) {
                    case 1524: {
                        // The child is cast to SheetRef; any other type for this id throws
                        // ClassCastException.
                        this.addEntry(((SheetRef)child));
                        return;
                    }
                }

            }
        }

        super.attachChild(nsId, elementId, child);
    }

    public void setCount(Long count) {
        this.count = count;
    }



    /**
     * The list is created on the first entry, so entries stays null when none were added.
     */
    public void addEntry(SheetRef entry) {
        if(this.entries == null) {
            this.entries = new ArrayList();
        }

        this.entries.add(entry);
    }


    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("count");
        if(value != null) {
            this.setCount(this.getLong(value));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
