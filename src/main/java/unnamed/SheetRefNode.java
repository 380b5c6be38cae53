/*
 * Element node that copies its ra, rId, sheetId and ua attributes into fields when the element
 * starts, then lets the parent class handle the element; attachChild only delegates.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetRefNode extends XmlElement3 {
    public Boolean required;
    public long relationId;
    public Long sheetId;
    public Boolean userAction;

    public SheetRefNode(int namespace, int tag) {
        super(namespace, tag);
    }

    public void setSheetId(Long sheetId) {
        this.sheetId = sheetId;
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 el) {
        super.attachChild(namespace, tag, el);
    }

    public void setRelationId(long id) {
        this.relationId = id;
    }

    public void setRequired(Boolean arg) {
        this.required = arg;
    }

    public void setUserAction(Boolean arg) {
        this.userAction = arg;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes atts) {
        // Absent attributes leave their fields unchanged: null for the Boolean and Long fields,
        // and 0 at first for relationId.
        String val = atts.getValue("ra");
        if (val != null) {
            this.setRequired(BooleanParser.valueOf(val));
        }
        if ((val = atts.getValue("rId")) != null) {
            // rId is parsed with Long.parseLong, which throws NumberFormatException on non-numeric
            // text; sheetId goes through getLong instead.
            this.setRelationId(Long.parseLong(val));
        }
        if ((val = atts.getValue("sheetId")) != null) {
            this.setSheetId(this.getLong(val));
        }
        if ((val = atts.getValue("ua")) != null) {
            this.setUserAction(BooleanParser.valueOf(val));
        }
        super.startElement(uri, localName, name, atts);
    }
}
