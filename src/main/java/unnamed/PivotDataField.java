/*
 * Captures the attributes and two kinds of child element of a pivot data field during SAX parsing.
 * startElement copies each attribute present into a public field, converting numbers with
 * getInteger, getLong or Long.parseLong and the type with FieldType2.fromValue. attachChild stores
 * the recognised children, and everything else goes to the base class. Nullable wrapper fields
 * stay null when their attribute is missing.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PivotDataField extends ElementBase {
    public Long measureHierIndex;
    public Long measureFieldIndex;
    public Long measureIndex;
    /**
     * Primitive longs, so they read as 0 when never set and cannot signal that the attribute was
     * missing.
     */
    public long id;
    public long index;
    public Integer evalOrder;
    public String name;
    public String description;
    public String stringValue1;
    public String stringValue2;
    public FieldType2 type;
    public ChildListHandler2 fieldDef;
    public Reference subtotals;

    public PivotDataField(int a, int b) {
        super(a, b);
    }

    public void setMeasureHierIndex(Long measureHierIndex) {
        this.measureHierIndex = measureHierIndex;
    }

    public void setStringValue2(String stringValue2) {
        this.stringValue2 = stringValue2;
    }

    public void setMeasureIndex(Long measureIndex) {
        this.measureIndex = measureIndex;
    }

    /**
     * In namespace 28, name 279 must be a Reference and 824 a ChildListHandler2, or the cast
     * throws ClassCastException. Any other pair falls through to the base class.
     */
    public void attachChild(int param, int graphics, ChildElement3 r) {
        if (param == 28) {
            switch (graphics) {
                case 279:
                    setSubtotals((Reference)r);
                    return;
                case 824:
                    setFieldDef((ChildListHandler2)r);
                    return;
            }
        }
        super.attachChild(param, graphics, r);
    }

    public void setSubtotals(Reference subtotals) {
        this.subtotals = subtotals;
    }

    public void setType(FieldType2 type) {
        this.type = type;
    }

    public void setFieldDef(ChildListHandler2 fieldDef) {
        this.fieldDef = fieldDef;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setEvalOrder(Integer evalOrder) {
        this.evalOrder = evalOrder;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Attributes are read without a namespace. A later setter call for the same field would
     * overwrite an earlier one, and the base class runs last, after the fields are set.
     */
    public void startElement(String arg0, String arg1, String arg2, Attributes arg3) {
        String v = arg3.getValue("description");
        if (v != null) setDescription(v);
        v = arg3.getValue("evalOrder");
        if (v != null) setEvalOrder(getInteger(v));
        v = arg3.getValue("");
        // Long.parseLong throws NumberFormatException on non-numeric text, while the other numeric
        // fields go through the base class's converters.
        if (v != null) setIndex(Long.parseLong(v));
        v = arg3.getValue("");
        if (v != null) setId(Long.parseLong(v));
        v = arg3.getValue("iMeasureFld");
        if (v != null) setMeasureFieldIndex(getLong(v));
        v = arg3.getValue("iMeasureHier");
        if (v != null) setMeasureHierIndex(getLong(v));
        v = arg3.getValue("");
        if (v != null) setMeasureIndex(getLong(v));
        v = arg3.getValue("name");
        if (v != null) setName(v);
        v = arg3.getValue("stringValue1");
        if (v != null) setStringValue1(v);
        v = arg3.getValue("stringValue2");
        if (v != null) setStringValue2(v);
        v = arg3.getValue("type");
        if (v != null) setType(FieldType2.fromValue(v));
        super.startElement(arg0, arg1, arg2, arg3);
    }

    public void setMeasureFieldIndex(Long measureFieldIndex) {
        this.measureFieldIndex = measureFieldIndex;
    }

    public void setStringValue1(String stringValue1) {
        this.stringValue1 = stringValue1;
    }
}
