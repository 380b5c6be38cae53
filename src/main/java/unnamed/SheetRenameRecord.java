/*
 * Holds the attributes and one formula child of a parsed element. startElement copies the newName,
 * oldName, ra, rId, sheetId and ua attributes into fields, then lets the base class run. addChild
 * keeps only the child with id 824 in namespace 28 as formula. Absent attributes leave their
 * fields untouched, so the long ids stay 0 and the Boolean flags stay null.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetRenameRecord extends ElementBase {
    public String newName;
    public String oldName;
    public ChildListHandler2 formula;
    public Boolean absoluteRef;
    public long relId;
    public long sheetId;
    public Boolean userAnchored;
    
    public SheetRenameRecord(final int name, final int value) {
        super(name, value);
    }
    
    public void setNewName(final String newName) {
        this.newName = newName;
    }
    
    public void setOldName(final String oldName) {
        this.oldName = oldName;
    }
    
    @Override
    public void attachChild(final int namespace, final int name, final ChildElement3 value) {
        // Only this namespace and id are captured; every other child goes to ElementBase.addChild
        // and is never stored in formula.
        if (namespace == 28) {
            switch (name) {
                case 824: {
                    this.setFormula((ChildListHandler2)value);
                    return;
                }
            }
        }
        super.attachChild(namespace, name, value);
    }
    
    public void setFormula(final ChildListHandler2 formula) {
        this.formula = formula;
    }
    
    public void setRelId(final long relId) {
        this.relId = relId;
    }
    
    public void setSheetId(final long sheetId) {
        this.sheetId = sheetId;
    }
    
    public void setAbsoluteRef(final Boolean absoluteRef) {
        this.absoluteRef = absoluteRef;
    }
    
    public void setUserAnchored(final Boolean userAnchored) {
        this.userAnchored = userAnchored;
    }
    
    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
        final String newName = attributes.getValue("newName");
        if (newName != null) {
            this.setNewName(newName);
        }
        final String oldName = attributes.getValue("oldName");
        if (oldName != null) {
            this.setOldName(oldName);
        }
        final String ra = attributes.getValue("ra");
        if (ra != null) {
            this.setAbsoluteRef(BooleanParser.valueOf(ra));
        }
        final String rId = attributes.getValue("rId");
        if (rId != null) {
            // Long.parseLong throws NumberFormatException on a non-numeric value, which ends
            // startElement before sheetId, ua and the base class are processed.
            this.setRelId(Long.parseLong(rId));
        }
        final String sheetId = attributes.getValue("sheetId");
        if (sheetId != null) {
            this.setSheetId(Long.parseLong(sheetId));
        }
        final String ua = attributes.getValue("ua");
        if (ua != null) {
            this.setUserAnchored(BooleanParser.valueOf(ua));
        }
        // The base class runs last, after every field has been set.
        super.startElement(uri, localName, qName, attributes);
    }
}
