/*
 * Holds the properties read from one XML element. startElement stores each attribute that is
 * present, mapping flag values through BooleanParser.valueOf and keeping text values as given, and
 * addChild keeps one kind of nested element in controlPr. Absent attributes leave their fields
 * null, so null means not specified.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ControlProperties extends ElementBase {
    /**
     * Boxed flags: null when the attribute is missing, which is distinct from false.
     */
    public Boolean dde;
    public String id;
    public Boolean locked;
    /**
     * Filled only by addChild for namespace 0x1c, code 241; a repeated child of that kind
     * overwrites it.
     */
    public MarkupElement8 controlPr;
    public String altText;
    public String macro;
    public Boolean autoFill;
    public Boolean autoLine;
    public Boolean autoPict;
    public Boolean defaultSize;
    public Boolean disabled;
    public Boolean print;
    public Boolean uiObject;

    public ControlProperties(int i, int i1) {
        super(i, i1);
    }

    public void setUiObject(Boolean uiObject) {
        this.uiObject = uiObject;
    }

    public void setMacro(String str) {
        macro = str;
    }

    public void setDde(Boolean dde) {
        this.dde = dde;
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 childElement) {
        // Any other namespace or code, including other codes under 0x1c, is passed to the base
        // class unchanged.
        switch (namespaceId) {
            case 0x1c:
                switch (nameId) {
                    case 241:
                        // The cast relies on this pair always carrying a MarkupElement8; another
                        // type would throw ClassCastException.
                        setControlPr((MarkupElement8) childElement);
                        return;
                }
                break;
        }
        super.attachChild(namespaceId, nameId, childElement);
    }

    public void setControlPr(MarkupElement8 anchor) {
        controlPr = anchor;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }

    public void setId(String str) {
        id = str;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Attributes are read in a fixed order, each independently, so missing ones are skipped
        // and leave earlier values in place.
        String v = attributes.getValue("altText");
        if (v != null) {
            setAltText(v);
        }
        v = attributes.getValue("autoFill");
        if (v != null) {
            setAutoFill(BooleanParser.valueOf(v));
        }
        v = attributes.getValue("autoLine");
        if (v != null) {
            setAutoLine(BooleanParser.valueOf(v));
        }
        v = attributes.getValue("autoPict");
        if (v != null) {
            setAutoPict(BooleanParser.valueOf(v));
        }
        v = attributes.getValue("dde");
        if (v != null) {
            setDde(BooleanParser.valueOf(v));
        }
        v = attributes.getValue("defaultSize");
        if (v != null) {
            setDefaultSize(BooleanParser.valueOf(v));
        }
        v = attributes.getValue("disabled");
        if (v != null) {
            setDisabled(BooleanParser.valueOf(v));
        }
        // Unlike the others, id is looked up by namespace URI and local name, so an id attribute
        // outside the relationships namespace is not picked up.
        v = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (v != null) {
            setId(v);
        }
        v = attributes.getValue("locked");
        if (v != null) {
            setLocked(BooleanParser.valueOf(v));
        }
        v = attributes.getValue("macro");
        if (v != null) {
            setMacro(v);
        }
        v = attributes.getValue("print");
        if (v != null) {
            setPrint(BooleanParser.valueOf(v));
        }
        v = attributes.getValue("uiObject");
        if (v != null) {
            setUiObject(BooleanParser.valueOf(v));
        }
        // Delegating last lets the base class see the same attributes after the fields here are
        // filled.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setAutoFill(Boolean autoFill) {
        this.autoFill = autoFill;
    }

    public void setAutoLine(Boolean autoLine) {
        this.autoLine = autoLine;
    }

    public void setAutoPict(Boolean autoPict) {
        this.autoPict = autoPict;
    }

    public void setDefaultSize(Boolean defaultSize) {
        this.defaultSize = defaultSize;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public void setPrint(Boolean print) {
        this.print = print;
    }
}
