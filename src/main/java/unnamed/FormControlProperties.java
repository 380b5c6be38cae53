/*
 * Collects the attributes and a protection child of a form-control XML element into public fields.
 * startElement copies each attribute that is present through its setter, and Boolean fields are
 * turned from text by BooleanParser. A field stays null when its attribute is absent. addChild keeps
 * the protection child and passes all other children to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FormControlProperties extends ElementBase {
    public String id;
    /**
     * Boolean objects are used rather than primitives, so null means the attribute was not given.
     */
    public Boolean locked;
    public ProtectionElement protection;
    public String altText;
    public String macro;
    public Boolean autoFill;
    public Boolean autoLine;
    public Boolean autoPict;
    public String formula;
    public Boolean defaultSize;
    public Boolean disabled;
    public String linkedCell;
    public String listFillRange;
    public Boolean print;
    public Boolean recalcAlways;
    public Boolean uiObject;

    public FormControlProperties(int namespaceURI2, int localName2) {
        super(namespaceURI2, localName2);
    }

    public void setRecalcAlways(Boolean recalcAlways2) {
        this.recalcAlways = recalcAlways2;
    }

    public void setUiObject(Boolean uiObject2) {
        this.uiObject = uiObject2;
    }

    public void setMacro(String macro2) {
        this.macro = macro2;
    }

    @Override
    public void attachChild(int namespaceURI2, int localName2, ChildElement3 child) {
        // Only namespace 28 with code 241 is kept, cast to ProtectionElement. Everything else goes
        // to the base class.
        if (namespaceURI2 == 28) {
            switch (localName2) {
                case 241:
                    setProtection((ProtectionElement) child);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(namespaceURI2, localName2, child);
    }

    public void setProtection(ProtectionElement protection2) {
        this.protection = protection2;
    }

    public void setLocked(Boolean locked2) {
        this.locked = locked2;
    }

    public void setAltText(String altText2) {
        this.altText = altText2;
    }

    public void setFormula(String formula2) {
        this.formula = formula2;
    }

    public void setLinkedCell(String linkedCell2) {
        this.linkedCell = linkedCell2;
    }

    public void setListFillRange(String listFillRange2) {
        this.listFillRange = listFillRange2;
    }

    public void setId(String id2) {
        this.id = id2;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String tmpStr = attributes.getValue("altText");
        if (tmpStr != null) {
            setAltText(tmpStr);
        }
        String tmpStr2 = attributes.getValue("autoFill");
        if (tmpStr2 != null) {
            setAutoFill(BooleanParser.valueOf(tmpStr2));
        }
        String tmpStr3 = attributes.getValue("autoLine");
        if (tmpStr3 != null) {
            setAutoLine(BooleanParser.valueOf(tmpStr3));
        }
        String tmpStr4 = attributes.getValue("autoPict");
        if (tmpStr4 != null) {
            setAutoPict(BooleanParser.valueOf(tmpStr4));
        }
        // The "cf" attribute is stored as formula.
        String tmpStr5 = attributes.getValue("cf");
        if (tmpStr5 != null) {
            setFormula(tmpStr5);
        }
        String tmpStr6 = attributes.getValue("defaultSize");
        if (tmpStr6 != null) {
            setDefaultSize(BooleanParser.valueOf(tmpStr6));
        }
        String tmpStr7 = attributes.getValue("disabled");
        if (tmpStr7 != null) {
            setDisabled(BooleanParser.valueOf(tmpStr7));
        }
        // id is read only from the attribute in the relationships namespace. An unqualified "id"
        // is ignored.
        String tmpStr8 = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (tmpStr8 != null) {
            setId(tmpStr8);
        }
        String tmpStr9 = attributes.getValue("linkedCell");
        if (tmpStr9 != null) {
            setLinkedCell(tmpStr9);
        }
        String tmpStr10 = attributes.getValue("listFillRange");
        if (tmpStr10 != null) {
            setListFillRange(tmpStr10);
        }
        String tmpStr11 = attributes.getValue("locked");
        if (tmpStr11 != null) {
            setLocked(BooleanParser.valueOf(tmpStr11));
        }
        String tmpStr12 = attributes.getValue("macro");
        if (tmpStr12 != null) {
            setMacro(tmpStr12);
        }
        String tmpStr13 = attributes.getValue("print");
        if (tmpStr13 != null) {
            setPrint(BooleanParser.valueOf(tmpStr13));
        }
        String tmpStr14 = attributes.getValue("recalcAlways");
        if (tmpStr14 != null) {
            setRecalcAlways(BooleanParser.valueOf(tmpStr14));
        }
        String tmpStr15 = attributes.getValue("uiObject");
        if (tmpStr15 != null) {
            setUiObject(BooleanParser.valueOf(tmpStr15));
        }
        // The base handling runs after all fields are filled in.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setAutoFill(Boolean autoFill2) {
        this.autoFill = autoFill2;
    }

    public void setAutoLine(Boolean autoLine2) {
        this.autoLine = autoLine2;
    }

    public void setAutoPict(Boolean autoPict2) {
        this.autoPict = autoPict2;
    }

    public void setDefaultSize(Boolean defaultSize2) {
        this.defaultSize = defaultSize2;
    }

    public void setDisabled(Boolean disabled2) {
        this.disabled = disabled2;
    }

    public void setPrint(Boolean print2) {
        this.print = print2;
    }
}
