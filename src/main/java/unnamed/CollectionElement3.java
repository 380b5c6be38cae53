/*
 * XML element that collects EnumValueHandler children and an optional boolean read from the "all"
 * attribute. The parser asks createChild for a new child object, then passes it to attachChild.
 * Element set 35 with code 1980 is built and filed here, and every other pair falls through to the
 * superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CollectionElement3
        extends XmlElement3 {

    /**
     * Stays null until the first matching child arrives, so readers must check for null before
     * looping.
     */
    public List items;
    public OptionalBoolean style;

    public CollectionElement3(int elementset, int elementcode) {
        super(elementset, elementcode);
    }

    @Override
    public void attachChild(int elementset, int elementcode, ChildElement3 o) {
        if (elementset == 35) {
            switch (elementcode) {
                case 1980:
                    // The cast succeeds for children made by createChild below, because the same
                    // set and code pair produces an EnumValueHandler there.
                    this.addItem((EnumValueHandler) o);
                    return;
            }
        }
        super.attachChild(elementset, elementcode, o);
    }

    public void addItem(EnumValueHandler value) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(value);
    }

    @Override
    public ChildElement3 createChild(int elementset, int elementcode) {
        if (elementset == 35) {
            switch (elementcode) {
                case 1980:
                    return new EnumValueHandler(elementset, elementcode);
            }
        }
        return super.createChild(elementset, elementcode);
    }

    public void setStyle(OptionalBoolean style) {
        this.style = style;
    }

    @Override
    public void startElement(java.lang.String uri, java.lang.String localName, java.lang.String qName, Attributes attributes) {
        java.lang.String s;
        // The lookup uses the namespace URI plus local name, so an "all" attribute in any other
        // namespace or with no namespace is not read.
        s = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "all");
        if (s != null) {
            this.setStyle(new OptionalBoolean(s));
        }
        // The superclass still receives every attribute, including "all", after the style has been
        // stored.
        super.startElement(uri, localName, qName, attributes);
    }
}
