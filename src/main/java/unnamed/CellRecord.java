/*
 * Parsed element for a cell. startElement reads the optional attributes c, cp, f, u and v into
 * fields before passing on to ElementBase. onChildElement collects namespace 28, tag 2085 children
 * into a list created on first use. An absent attribute leaves its field null, and other children
 * go to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CellRecord extends ElementBase {

    public Long copyId;
    public Boolean fixed;
    public Boolean updated;
    public String reference;

    public TextElement3 cellValue;
    /**
     * Null until the first item arrives, so readers must check for null rather than expect an
     * empty list.
     */
    public List items;

    public CellRecord(int namespace, int tag) {
        super(namespace, tag);
    }

    public void setCopyId(Long copyId) {
        this.copyId = copyId;
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 child) {
        if (namespace == 28) {
            switch (tag) {
            case 2085:
                // Every such child is kept, in document order.
                addItem((ShapeItem) child);
                return;
            default:
                break;
            }
        }
        super.attachChild(namespace, tag, child);
    }

    public void addItem(ShapeItem item) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(item);
    }

    public void setReference(String ref) {
        this.reference = ref;
    }

    public void setCellValue(TextElement3 cellValue) {
        this.cellValue = cellValue;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attr) {
        // Each attribute is stored only when present, so missing ones never overwrite a field with
        // null.
        String ref = attr.getValue("c");
        if (ref != null) {
            setReference(ref);
        }
        String copy = attr.getValue("cp");
        if (copy != null) {
            setCopyId(getLong(copy));
        }
        String fix = attr.getValue("f");
        if (fix != null) {
            setFixed(BooleanParser.valueOf(fix));
        }
        String update = attr.getValue("u");
        if (update != null) {
            setUpdated(BooleanParser.valueOf(update));
        }
        String value = attr.getValue("v");
        if (value != null) {
            // cellValue comes from the v attribute, wrapped as a TextElement3, not from a child
            // element.
            setCellValue(new TextElement3(value));
        }
        super.startElement(namespaceURI, localName, qName, attr);
    }

    public void setFixed(Boolean fixed) {
        this.fixed = fixed;
    }

    public void setUpdated(Boolean updated) {
        this.updated = updated;
    }

}
