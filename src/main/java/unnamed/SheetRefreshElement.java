/*
 * Reads a sheet refresh element. sheetId and refreshError come from attributes, and children in
 * namespace 28 tag 1579 are built as RowListElement and appended to items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SheetRefreshElement
    extends XmlElement3
{

    /**
     * A primitive long, so it stays 0 when the attribute is absent, and that cannot be told apart
     * from an explicit 0.
     */
    public long sheetId;
    public Boolean refreshError;
    /**
     * Null until the first row is added; after that it keeps rows in the order they arrive.
     */
    public List items;

    public SheetRefreshElement(int namespace, int tag) {
        super(namespace, tag);
    }

    public void setRefreshError(Boolean value) {
        this.refreshError = value;
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 child) {
        if (namespace == 28) {
            switch (tag) {
                case 1579:
                    this.addItem(((RowListElement) child));
                    return;
                default:
                    break;
            }
        }
        super.attachChild(namespace, tag, child);
    }

    public void addItem(RowListElement item) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(item);
    }

    @Override
    public ChildElement3 createElement(int namespace, int tag) {
        // Handles the same pair as attachChild, so this element both builds and collects its
        // RowListElement children.
        if (namespace == 28) {
            switch (tag) {
                case 1579:
                    return (new RowListElement(namespace, tag));
                default:
                    break;
            }
        }
        return super.createElement(namespace, tag);
    }

    public void setSheetId(long value) {
        this.sheetId = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String attribute;
        attribute = attributes.getValue("refreshError");
        if (attribute!= null) {
            this.setRefreshError(BooleanParser.valueOf(attribute));
        }
        attribute = attributes.getValue("sheetId");
        if (attribute!= null) {
            // A non-numeric value throws NumberFormatException here and skips the superclass call.
            // By then refreshError, read earlier, is already set.
            this.setSheetId(Long.parseLong(attribute));
        }
        super.startElement(uri, localName, qName, attributes);
    }

}
