/*
 * Element node for a revision record that copies its attributes into public fields as the element
 * starts. Each attribute is applied only when present, so absent ones leave fields at their
 * defaults. Boolean attributes go through BoolValue, action through EditAction.fromString and
 * the two lengths through getLong.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RevisionChange extends ElementBase {

    public Boolean alwaysShow;

    public Long newLength;

    public Long oldLength;

    public String author;

    public String cell;

    public String guid;

    public Boolean hiddenColumn;

    public Boolean hiddenRow;

    public Boolean old;

    /**
     * Primitive, unlike the other value fields, so a missing sheetId reads as 0 rather than null.
     */
    public long sheetId;

    public EditAction action;

    public RevisionChange(int ns, int el) {
        super(ns, el);
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public void setNewLength(Long newLength) {
        this.newLength = newLength;
    }

    public void setOldLength(Long oldLength) {
        this.oldLength = oldLength;
    }

    public void setAlwaysShow(Boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public void setHiddenColumn(Boolean hiddenColumn) {
        this.hiddenColumn = hiddenColumn;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    @Override
    public void attachChild(int ns, int el, ChildElement3 child) {
        super.attachChild(ns, el, child);
    }

    public void setAction(EditAction action) {
        this.action = action;
    }

    public void setHiddenRow(Boolean hiddenRow) {
        this.hiddenRow = hiddenRow;
    }

    public void setOld(Boolean old) {
        this.old = old;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    @Override
    public void startElement(String namespaceUri, String local, String name,
                    Attributes atts) {
        // Attributes are looked up by plain name. Each step sets a different field, so their order
        // does not matter, and all run before the base startElement.
        String action_ = atts.getValue("action");
        if (action_ != null) {
            setAction(EditAction.fromValue(action_));
        }

        String alwaysShow_ = atts.getValue("alwaysShow");
        if (alwaysShow_ != null) {
            setAlwaysShow(BooleanParser.valueOf(alwaysShow_));
        }

        String author_ = atts.getValue("author");
        if (author_ != null) {
            setAuthor(author_);
        }

        String cell_ = atts.getValue("cell");
        if (cell_ != null) {
            setCell(cell_);
        }

        String guid_ = atts.getValue("guid");
        if (guid_ != null) {
            setGuid(guid_);
        }

        String hiddenColumn_ = atts.getValue("hiddenColumn");
        if (hiddenColumn_ != null) {
            setHiddenColumn(BooleanParser.valueOf(hiddenColumn_));
        }

        String hiddenRow_ = atts.getValue("hiddenRow");
        if (hiddenRow_ != null) {
            setHiddenRow(BooleanParser.valueOf(hiddenRow_));
        }

        String newLength_ = atts.getValue("newLength");
        if (newLength_ != null) {
            // The lengths become boxed Longs through getLong. sheetId below uses Long.parseLong
            // directly, which throws NumberFormatException for non-numeric text.
            setNewLength(getLong(newLength_));
        }

        String old_ = atts.getValue("old");
        if (old_ != null) {
            setOld(BooleanParser.valueOf(old_));
        }

        String oldLength_ = atts.getValue("oldLength");
        if (oldLength_ != null) {
            setOldLength(getLong(oldLength_));
        }

        String sheetId_ = atts.getValue("sheetId");
        if (sheetId_ != null) {
            setSheetId(Long.parseLong(sheetId_));
        }
        // The base call runs last, after every field from this element has been set.
        super.startElement(namespaceUri, local, name, atts);
    }
}
