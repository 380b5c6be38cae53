/*
 * Captures the colFirst, colLast, ed and edGrp attributes of its start tag, then hands the tag to
 * DisplacedElement. Child records pass straight through to the superclass.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class ColumnRangeElement extends DisplacedElement {
    /**
     * colFirst and colLast hold whatever parseBigInteger returns for the attribute text, and stay
     * unset when the attribute is absent.
     */
    public BigInteger colFirst;
    public BigInteger colLast;
    public String editor;
    public AccessLevel editGroup;

    public ColumnRangeElement(int a_uri, int a_localName) {
        super(a_uri, a_localName);
    }

    public void setEditor(String a_editor) {
        this.editor = a_editor;
    }

    @Override
    public void dispatchRecord(int a_uri, int a_localName, ChildElement3 a_childObj) {
        super.dispatchRecord(a_uri, a_localName, a_childObj);
    }

    public void setEditGroup(AccessLevel a_editGroup) {
        this.editGroup = a_editGroup;
    }

    public void setColFirst(BigInteger a_colFirst) {
        this.colFirst = a_colFirst;
    }

    public void setColLast(BigInteger a_colLast) {
        this.colLast = a_colLast;
    }

    @Override
    public void startElement(String a_uri, String a_localName, String a_qName, Attributes a_attrs) {
        {
            // Each attribute is looked up by namespace URI plus local name, so only the
            // WordprocessingML-namespaced form matches. An unprefixed colFirst, whose namespace
            // URI is empty, is ignored.
            String colFirst = a_attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colFirst");
            if (colFirst != null)
                this.setColFirst(parseBigInteger(colFirst));
        }
        {
            String colLast = a_attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colLast");
            if (colLast != null)
                this.setColLast(parseBigInteger(colLast));
        }

        {
            String ed = a_attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "ed");
            if (ed != null)
                this.setEditor(ed);
        }
        {
            // edGrp text is converted through AccessLevel.fromValue instead of being stored raw,
            // unlike ed.
            String edGrp = a_attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "edGrp");
            if (edGrp != null)
                this.setEditGroup(AccessLevel.fromValue(edGrp));
        }
        // All four fields are assigned before the superclass handles the tag.
        super.startElement(a_uri, a_localName, a_qName, a_attrs);
    }

}
