/*
 * Element that stores three child elements read under namespace id 35 and three attributes from
 * the WordprocessingML main namespace. readChild matches name ids 842, 1313 and 875 and sets the
 * matching field; others go to the superclass. startElement reads dirty, fldCharType and fldLock
 * before calling the superclass, so these fields are already set when super.startElement runs.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ComplexFieldProperties extends XmlElement3 {
    public ListContainer textRun;
	
    public OriginalTextElement ffData;
	
    public SectionBreakKind fldCharType;
	
    public XmlElement3 fieldRun;
	
    public OptionalBoolean dirty;
	
    public OptionalBoolean fldLock;

    public ComplexFieldProperties(int prefix, int base) {
        super(prefix, base);
    }

    public void setTextRun(ListContainer value) {
        this.textRun = value;
    }

    public void setFfData(OriginalTextElement value) {
        this.ffData = value;
    }

    public void setFldCharType(SectionBreakKind value) {
        this.fldCharType = value;
    }

    public void setFieldRun(XmlElement3 value) {
        this.fieldRun = value;
    }

    public void setDirty(OptionalBoolean value) {
        this.dirty = value;
    }

    public void setFldLock(OptionalBoolean value) {
        this.fldLock = value;
    }

    @Override
    public void readChild(int prefix, int base, ChildElement3 item) {
        if (prefix == 35) {
            switch (base) {
            case 842:
                this.setTextRun((ListContainer) item);
                return;

            case 1313:
                this.setFfData((OriginalTextElement) item);
                return;

            case 875:
                this.setFieldRun((XmlElement3) item);
                return;
            }
        }
        super.readChild(prefix, base, item);
    }

    @Override
    public void startElement(String a, String b, String c, Attributes attrs) {
        // Attributes are looked up by namespace URI and local name, so an attribute outside that
        // namespace is not found and its field is left unchanged.
        String dirty = attrs.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dirty");
        if (dirty != null) {
            setDirty(new OptionalBoolean(dirty));
        }

        String fldCharType = attrs.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fldCharType");
        if (fldCharType != null) {
            // fldCharType is converted through SectionBreakKind.fromValue, while dirty and fldLock
            // are wrapped as OptionalBoolean from the raw text.
            setFldCharType(SectionBreakKind.fromValue(fldCharType));
        }

        String fldLock = attrs.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fldLock");
        if (fldLock != null) {
            setFldLock(new OptionalBoolean(fldLock));
        }

        super.startElement(a, b, c, attrs);
    }
}
