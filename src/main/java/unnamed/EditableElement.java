/*
 * Builds a node from SAX events. startElement stores the optional edited attribute, parsed by
 * BooleanParser, and then hands the tag to the superclass. attachChild keeps position children
 * with namespace 8 in two places: tag 1122 goes into a list and tag 1784 into a single field.
 * Every other child goes to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class EditableElement extends XmlElement3 {
    public PositionElement extra;
    public Boolean edited;
    /**
     * Created on the first tag-1122 child, so null means none has been seen yet; children keep
     * their order of arrival.
     */
    public List items;

    public EditableElement(int ns, int tag) {
        super(ns, tag);
    }

    public void setEdited(Boolean edited) {
        this.edited = edited;
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 child) {
        if (ns == 8) {
            switch (tag) {
                case 1122:
                    addItem((PositionElement) child);
                    return;
                case 1784:
                    setExtra((PositionElement) child);
                    return;
                default:
            }
        }
        super.attachChild(ns, tag, child);
    }

    public void addItem(PositionElement item) {
        if (this.items == null) {
            this.items = new ArrayList<PositionElement>();
        }
        this.items.add(item);
    }

    public void setExtra(PositionElement extra) {
        this.extra = extra;
    }

    @Override
    public void startElement(String nsUri, String localName, String qName,
                             Attributes atts) {
        // Looked up by unqualified name; when the attribute is absent, edited stays null rather
        // than false.
        String value = atts.getValue("edited");
        if (value != null) {
            setEdited(BooleanParser.valueOf(value));
        }
        super.startElement(nsUri, localName, qName, atts);
    }
}
