/*
 * XML element whose startElement reads up to eleven unqualified attributes into typed public
 * fields and then passes the event to XmlElement3. Boolean attributes go through BooleanParser,
 * exp through ReferenceKind.fromValue, index through Long.parseLong and sId through getLong. The
 * string attributes are stored as read, and all children go to the parent class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetFormulaNode extends XmlElement3 {
    public Boolean arrayFlag;

    
    public Boolean csFlag;

    
    public Boolean nfFlag;

    
    public Boolean ref3DFlag;

    
    public Boolean valueFlag;

    
    public String reference;

    
    public String dataRef;

    
    public String definedName;

    
    /**
     * A primitive long, so an absent index attribute leaves it at 0, while the Long sheetId stays
     * null when sId is absent.
     */
    public long index;

    
    public ReferenceKind expression;

    
    public Long sheetId;

    public SheetFormulaNode(int i, int i1) {
        super(i, i1);
    }

    
    public void setIndex(long l) {
        index = l;
    }

    
    public void setArrayFlag(Boolean b) {
        arrayFlag = b;
    }

    
    public void setCsFlag(Boolean b) {
        csFlag = b;
    }

    
    public void setNfFlag(Boolean b) {
        nfFlag = b;
    }

    
    public void setRef3DFlag(Boolean b) {
        ref3DFlag = b;
    }

    
    public void setValueFlag(Boolean b) {
        valueFlag = b;
    }

    @Override
    public void attachChild(int i, int i1, ChildElement3 child) {
        super.attachChild(i, i1, child);
    }

    
    public void setExpression(ReferenceKind kind) {
        expression = kind;
    }

    
    public void setSheetId(Long long1) {
        sheetId = long1;
    }

    
    public void setReference(String s) {
        reference = s;
    }

    
    public void setDefinedName(String s) {
        definedName = s;
    }

    
    public void setDataRef(String s) {
        dataRef = s;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {
        // Each value is checked for null first, so an absent attribute leaves its field untouched.
        // The attribute names are short codes read into longer fields, for example dn into
        // definedName, dr into dataRef and r into reference.
        String s3 = attributes.getValue("array");
        if (s3 != null)
            setArrayFlag(BooleanParser.valueOf(s3));
        String s4 = attributes.getValue("cs");
        if (s4 != null)
            setCsFlag(BooleanParser.valueOf(s4));
        String s5 = attributes.getValue("dn");
        if (s5 != null)
            setDefinedName(s5);
        String s6 = attributes.getValue("dr");
        if (s6 != null)
            setDataRef(s6);
        String s7 = attributes.getValue("exp");
        if (s7 != null)
            setExpression(ReferenceKind.fromValue(s7));
        String s8 = attributes.getValue("index");
        // Long.parseLong throws NumberFormatException for text such as "1.5" or "", so the later
        // attributes and the parent call would not run.
        if (s8 != null)
            setIndex(Long.parseLong(s8));
        String s9 = attributes.getValue("nf");
        if (s9 != null)
            setNfFlag(BooleanParser.valueOf(s9));
        String s10 = attributes.getValue("r");
        if (s10 != null)
            setReference(s10);
        String s11 = attributes.getValue("ref3D");
        if (s11 != null)
            setRef3DFlag(BooleanParser.valueOf(s11));
        // Unlike index, this value is converted with getLong and stored as a boxed Long.
        String s12 = attributes.getValue("sId");
        if (s12 != null)
            setSheetId(getLong(s12));
        String s13 = attributes.getValue("v");
        if (s13 != null)
            setValueFlag(BooleanParser.valueOf(s13));
        super.startElement(s, s1, s2, attributes);
    }

}
