/*
 * Holds the settings read from one XML element's attributes, plus one anchor child. startElement
 * looks up each known attribute, stores it through its setter and then calls the base class.
 * Boolean attributes are converted with BooleanParser and the two alignments with their enums'
 * fromValue. attachChild keeps the child with namespace 28 and id 241 as content and passes every
 * other child to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ControlProperties3 extends XmlElement3 {
    /**
     * Each Boolean field stays null until its attribute appears, so null means "not given" rather
     * than false.
     */
    public Boolean uiObject;
    public Boolean autoScale;
    public Boolean colHidden;
    public Boolean justLastX;
    public Boolean lockText;
    public Boolean rowHidden;
    public TextAlign textHAlign;
    public VerticalAlign textVAlign;
    public Boolean locked;
    /**
     * Set by attachChild from the namespace 28, id 241 child; a second such child replaces the
     * first.
     */
    public DrawingAnchorElement content;
    public String altText;
    public Boolean autoFill;
    public Boolean autoLine;
    public Boolean defaultSize;
    public Boolean disabled;
    public Boolean print;

    public ControlProperties3(int namespace, int id) {
        super(namespace, id);
    }

    public void setUiObject(Boolean value) {
        this.uiObject = value;
    }

    public void setAutoScale(Boolean value) {
        this.autoScale = value;
    }

    public void setColHidden(Boolean value) {
        this.colHidden = value;
    }

    public void setJustLastX(Boolean value) {
        this.justLastX = value;
    }

    public void setLockText(Boolean value) {
        this.lockText = value;
    }

    public void setRowHidden(Boolean value) {
        this.rowHidden = value;
    }

    @Override
    public void attachChild(int namespace, int id, ChildElement3 child) {
        // An unmatched id in namespace 28 breaks the inner switch and falls into the outer
        // default, so it reaches super.attachChild.
        switch (namespace) {
        case 28:
            switch(id) {
            default:
                break;

            case 241:
                this.setContent((DrawingAnchorElement)child);
                return;
            }

        default:
            break;
        }

        super.attachChild(namespace, id, child);
    }

    public void setTextVAlign(VerticalAlign val) {
        textVAlign = val;
    }

    public void setTextHAlign(TextAlign val) {
        textHAlign = val;
    }

    public void setContent(DrawingAnchorElement val) {
        content = val;
    }

    public void setLocked(Boolean b) {
        locked = b;
    }

    public void setAltText(String val) {
        altText = val;
    }

    @Override
    public void startElement(String namespaceURI, String localName,
            String qualifiedName, Attributes atts) {
        // Attributes.getValue(String) matches by qualified name, so a prefixed attribute such as
        // x:altText is not picked up here.
        String altText = atts.getValue("altText");

        if (altText != null) {
            this.setAltText(altText);
        }

        String autoFill = atts.getValue("autoFill");

        if (autoFill != null) {
            // Every boolean attribute follows this pattern. A present attribute is converted and
            // stored, and a missing one leaves the field as it was, so a repeated call only
            // overwrites the attributes it sees.
            this.setAutoFill(BooleanParser.valueOf(autoFill));
        }

        String autoLine = atts.getValue("autoLine");

        if (autoLine != null) {
            this.setAutoLine(BooleanParser.valueOf(autoLine));
        }

        String autoScale = atts.getValue("autoScale");

        if (autoScale != null) {
            this.setAutoScale(BooleanParser.valueOf(autoScale));
        }

        String colHidden = atts.getValue("colHidden");

        if (colHidden != null) {
            this.setColHidden(BooleanParser.valueOf(colHidden));
        }

        String defaultSize = atts.getValue("defaultSize");

        if (defaultSize != null) {
            this.setDefaultSize(BooleanParser.valueOf(defaultSize));
        }

        String disabled = atts.getValue("disabled");

        if (disabled != null) {
            this.setDisabled(BooleanParser.valueOf(disabled));
        }

        String justLastX = atts.getValue("justLastX");

        if (justLastX != null) {
            this.setJustLastX(BooleanParser.valueOf(justLastX));
        }

        String locked = atts.getValue("locked");

        if (locked != null) {
            this.setLocked(BooleanParser.valueOf(locked));
        }

        String lockText = atts.getValue("lockText");

        if (lockText != null) {
            this.setLockText(BooleanParser.valueOf(lockText));
        }

        String print = atts.getValue("print");

        if (print != null) {
            this.setPrint(BooleanParser.valueOf(print));
        }

        String rowHidden = atts.getValue("rowHidden");

        if (rowHidden != null) {
            this.setRowHidden(BooleanParser.valueOf(rowHidden));
        }

        String textHAlign = atts.getValue("textHAlign");

        if (textHAlign != null) {
            // If fromValue throws on unrecognised text, the attributes after it, including
            // uiObject, are not read and super.startElement is not called.
            this.setTextHAlign(TextAlign.fromValue(textHAlign));
        }

        String textVAlign = atts.getValue("textVAlign");

        if (textVAlign != null) {
            this.setTextVAlign(VerticalAlign.fromValue(textVAlign));
        }

        String uiObject = atts.getValue("uiObject");

        if (uiObject != null) {
            this.setUiObject(BooleanParser.valueOf(uiObject));
        }

        // The base class runs only after all attribute fields are stored, so anything it does
        // already sees them.
        super.startElement(namespaceURI, localName, qualifiedName, atts);
    }

    public void setAutoFill(Boolean b) {
        autoFill = b;
    }

    public void setAutoLine(Boolean b) {
        autoLine = b;
    }

    public void setDefaultSize(Boolean b) {
        defaultSize = b;
    }

    public void setDisabled(Boolean b) {
        disabled = b;
    }

    public void setPrint(Boolean b) {
        print = b;
    }
}
