package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SheetRangeElement extends XmlElement3 {

    /**
     * 18.3.1.12 cfRule (Conditional Formatting Rule) This element specifies a
     * conditional formatting rule for the given range of cells. Conditional
     * formatting provides the ability to apply formatting to a cell which
     * retains its value but matches certain conditions or returns a result back
     * to true. When the evaluation of the given expression contained in this
     * conditional formatting rule returns a result of 1, or non-zero, then the
     * formatting specified on this conditional formatting rule will be applied
     * to the referenced cell. If the conditional test returns a zero, then the
     * formatting from this conditional formatting rule s not applied.
     */
    public List rules; //cfRule

    /**
     * Extensions Application of this extension allows extension elements to be
     * used inside of this conditional formatting rule. In this case, a new
     * conditional formatting rule type which can contain its own conditional
     * formatting rule information such that new conditional formatting rule
     * types which may be created in a future version can still work with older
     * spreadsheet applications.
     */
    public ItemListElement18 extLst;

    public Boolean pivot;

    /**
     * 18.3.1.83sqref (Range of cells)
     */
    public List sqrefs;

    public SheetRangeElement(int tagID, int name) {
        super(tagID, name);
    }

    @Override
    public void attachChild(int name, int id, ChildElement3 value) {
        // Only a cfRule or an extLst child in this namespace is handled here; any other child goes
        // to the superclass.
        if (name == 28) {
            if (id == 461) {
                addRule((ConditionalRule) value);
                return;
            } else if (id == 824) {
                setExtLst((ItemListElement18) value);
                return;
            }
        }

        super.attachChild(name, id, value);
    }

    /**
     * The list is created on the first rule, so rules stays null when the element has no rules.
     */
    public void addRule(ConditionalRule value) {
        if (rules == null) {
            rules = new ArrayList();
        }
        rules.add(value);
    }

    public void setExtLst(ItemListElement18 value) {
        extLst = value;
    }

    /**
     * Like rules, sqrefs stays null until the first range is added.
     */
    public void addSqref(String sqref) {
        if (sqrefs == null) {
            sqrefs = new ArrayList();
        }
        sqrefs.add(sqref);
    }

    public void parseSqrefs(String value) {
        // Commas and whitespace in any run act as one separator, so "A1:B2, C3" gives two ranges;
        // leading separators give an empty first entry.
        String[] list = value.split("([,]|\\s)+");
        for (int i = 0; i < list.length; i++) {
            addSqref(list[i]);
        }
    }

    @Override
    public void startElement(String ns, String localName, String qName,
        Attributes atts) {
        // Absent attributes leave fields null, so null means "not given" rather than false.
        String s = atts.getValue("pivot");
        if (s != null) {
            setPivot(BooleanParser.valueOf(s));
        }

        s = atts.getValue("sqref");
        if (s != null) {
            parseSqrefs(s);
        }
        // Attributes are read before the superclass handles the start tag.
        super.startElement(ns, localName, qName, atts);
    }

    public void setPivot(Boolean DOCUMENT) {
        pivot = DOCUMENT;
    }
}
