/*
 * Gathers a pivot hierarchy description from SAX input. startElement stores caption, name,
 * uniqueName and uniqueParent as strings and id as an Integer, and onChildElement keeps one filter
 * child. Every field stays null unless its attribute or child shows up.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PivotHierarchyElement extends ElementBase {
    public String uniqueName;
    public String caption;
    public String name;
    public CountedList5 filter;
    /**
     * Parsed id attribute; null when absent.
     */
    public Integer id;
    public String uniqueParent;

    public PivotHierarchyElement(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    public void setCaption(String str) {
        this.caption = str;
    }

    public void setUniqueName(String str) {
        this.uniqueName = str;
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
        // Only namespace index 28 with element id 951 is taken as the filter; everything else goes
        // to the base class.
        if (namespaceId != 28) {
            super.attachChild(namespaceId, nameId, child);
            return;
        }
        switch (nameId) {
            case 951:
                // A second filter child replaces the first.
                setFilter((CountedList5) child);
                return;
            default:
                super.attachChild(namespaceId, nameId, child);
                return;
        }
    }

    public void setFilter(CountedList5 filter) {
        this.filter = filter;
    }

    public void setId(Integer num) {
        this.id = num;
    }

    public void setUniqueParent(String str) {
        this.uniqueParent = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Each present attribute is stored before super.startElement runs; id is converted by
        // getInteger, and the rest are kept as written.
        String value = attributes.getValue("caption");
        if (value != null) {
            setCaption(value);
        }
        String value2 = attributes.getValue("id");
        if (value2 != null) {
            setId(getInteger(value2));
        }
        String value3 = attributes.getValue("name");
        if (value3 != null) {
            setName(value3);
        }
        String value4 = attributes.getValue("uniqueName");
        if (value4 != null) {
            setUniqueName(value4);
        }
        String value5 = attributes.getValue("uniqueParent");
        if (value5 != null) {
            setUniqueParent(value5);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
