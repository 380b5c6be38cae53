/*
 * Element object for one table column. startElement copies up to twelve optional attributes onto
 * public fields, and handleChild stores four kinds of child element from namespace 28. Text
 * attributes are stored as given, the dxf and query field ids pass through the inherited getLong,
 * id is parsed into a primitive long, and totalsRowFunction goes through
 * TotalsRowFunction.fromValue. Fields whose attribute or child never appears keep their default:
 * null, or 0 for id.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableColumnElement extends ElementBase {

    /* ------------------------- constructors ------------------------- */
    public TableColumnElement(int ns, int tag) {
        super(ns, tag);
    }

    /* ----------------------------- methods ----------------------------- */
    public void setUniqueName(String s) {
        uniqueName = s;
    }

    public void setTotalsRowLabel(String s) {
        totalsRowLabel = s;
    }

    public void setDataCellStyle(String s) {
        dataCellStyle = s;
    }

    public void setHeaderRowCellStyle(String s) {
        headerRowCellStyle = s;
    }

    public void setTotalsRowCellStyle(String s) {
        totalsRowCellStyle = s;
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 obj) {
        // Tags 430 and 1951 both carry ArrayValue children but fill different fields; a repeated
        // tag overwrites the child stored before it.
        if (ns == 28) {
            switch (tag) {
                case 430:
                    setDataFormula((ArrayValue) obj);
                    return;
                case 824:
                    setFieldDef((ChildListHandler2) obj);
                    return;
                case 1951:
                    setTotalsFormula((ArrayValue) obj);
                    return;
                case 2091:
                    setXmlPr((MarkupElement342) obj);
                    return;
            }
        }
        super.attachChild(ns, tag, obj);
    }

    public void setDataFormula(ArrayValue f) {
        dataFormula = f;
    }

    public void setTotalsRowFunction(TotalsRowFunction f) {
        totalsRowFunction = f;
    }

    public void setXmlPr(MarkupElement342 p) {
        xmlPr = p;
    }

    public void setFieldDef(ChildListHandler2 f) {
        fieldDef = f;
    }

    public void setTotalsFormula(ArrayValue f) {
        totalsFormula = f;
    }

    public void setQueryTableFieldId(Long i) {
        queryTableFieldId = i;
    }

    public void setId(long i) {
        id = i;
    }

    public void setDataDxfId(Long dxfId) {
        dataDxfId = dxfId;
    }

    public void setName(String s) {
        name = s;
    }

    /* ----------------------------- members ----------------------------- */
    public String dataCellStyle;
    public Long dataDxfId;
    public String headerRowCellStyle;
    public Long headerRowDxfId;
    /**
     * This field is primitive, so a column without an id attribute reads as 0, the same as an
     * explicit id of 0.
     */
    public long id;
    public String name;
    public Long queryTableFieldId;
    public String totalsRowCellStyle;
    public TotalsRowFunction totalsRowFunction;
    public Long totalsRowDxfId;
    public String totalsRowLabel;
    public String uniqueName;

    public MarkupElement342 xmlPr;
    public ChildListHandler2 fieldDef;
    public ArrayValue dataFormula;
    public ArrayValue totalsFormula;

    /* ----------------------------- parser ----------------------------- */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        String v;
        if ((v = atts.getValue("dataCellStyle")) != null) {
            setDataCellStyle(v);
        }
        if ((v = atts.getValue("dataDxfId")) != null) {
            // Unlike id, these ids are boxed Longs, so an absent attribute leaves the field null.
            setDataDxfId(getLong(v));
        }
        if ((v = atts.getValue("headerRowCellStyle")) != null) {
            setHeaderRowCellStyle(v);
        }
        if ((v = atts.getValue("headerRowDxfId")) != null) {
            setHeaderRowDxfId(getLong(v));
        }
        if ((v = atts.getValue("id")) != null) {
            // Long.parseLong throws NumberFormatException on a non-numeric id, which ends
            // startElement before the later attributes and the base call.
            setId(Long.parseLong(v));
        }
        if ((v = atts.getValue("name")) != null) {
            setName(v);
        }
        if ((v = atts.getValue("queryTableFieldId")) != null) {
            setQueryTableFieldId(getLong(v));
        }
        if ((v = atts.getValue("totalsRowCellStyle")) != null) {
            setTotalsRowCellStyle(v);
        }
        if ((v = atts.getValue("totalsRowDxfId")) != null) {
            setTotalsRowDxfId(getLong(v));
        }
        if ((v = atts.getValue("totalsRowFunction")) != null) {
            setTotalsRowFunction(TotalsRowFunction.fromValue(v));
        }
        if ((v = atts.getValue("totalsRowLabel")) != null) {
            setTotalsRowLabel(v);
        }
        if ((v = atts.getValue("uniqueName")) != null) {
            setUniqueName(v);
        }
        // The base class runs only after all attributes are stored.
        super.startElement(uri, localName, qName, atts);
    }

    public void setHeaderRowDxfId(Long i) {
        headerRowDxfId = i;
    }

    public void setTotalsRowDxfId(Long i) {
        totalsRowDxfId = i;
    }
}
