/*
 * Holds object properties taken from one XML element. startElement reads each recognised
 * attribute, converts booleans through BoolValue and alignments through their enums' fromValue,
 * and stores the result with its setter. Only then does it pass the element to the base class.
 * dispatchChild keeps one sub-object child. An attribute missing from the element leaves its field
 * null, so null means "not given" rather than false.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ObjectProperties extends ElementBase
{
    public TextAlign textHAlign;
    public TextVerticalAlignment textVAlign;
    public Boolean lockText;
    public Boolean justLastX;
    public Boolean autoScale;
    public Boolean rowHidden;
    public Boolean colHidden;
    public MarkupElement8 subObject;
    public ObjectProperties(int namespaceUri, int localName) {
        super(namespaceUri, localName);
    }

    /**
     * Several setters here write fields declared at the end of the class, such as uiObject, locked
     * and altText.
     */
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
    public void attachChild(int namespaceUri, int localName, ChildElement3 child) 
    {

        // Only namespace 28 with local name 241 is kept, as the sub-object. A second such child
        // replaces the first, and every other child goes to the base class.
        switch (namespaceUri) 
        {

        case 28:
            switch (localName) 
            {
            // children
            case 241:
                setSubObject((MarkupElement8)child);
                return;
            }

            break;
        }

        super.attachChild(namespaceUri, localName, child);
    }
    public void setTextHAlign(TextAlign value) {
        this.textHAlign = value;
    }
    public void setTextVAlign(TextVerticalAlignment value) {
        this.textVAlign = value;
    }
    public void setSubObject(MarkupElement8 value) {
        this.subObject = value;
    }
    public void setLocked(Boolean value) {
        this.locked = value;
    }
    public void setAltText(String value) {
        this.altText = value;
    }
    @Override
    public void startElement(String uri, String localName, String name,
            Attributes attributes) {

        // Each attribute is looked up by its unqualified name. A missing one returns null and is
        // skipped, so any value set earlier stays in place.
        String object = attributes.getValue("altText");
        if (object != null) {
            setAltText(object);
        }

        object = attributes.getValue("autoFill");
        if (object != null) {
            setAutoFill(BooleanParser.valueOf(object));
        }

        object = attributes.getValue("autoLine");
        if (object != null) {
            setAutoLine(BooleanParser.valueOf(object));
        }            
        object = attributes.getValue("autoScale");
        if (object != null) {
            setAutoScale(BooleanParser.valueOf(object));
        }            
        object = attributes.getValue("colHidden");
        if (object != null) {
            setColHidden(BooleanParser.valueOf(object));
        }            
        object = attributes.getValue("defaultSize");
        if (object != null) {
            setDefaultSize(BooleanParser.valueOf(object));
        }            
        object = attributes.getValue("disabled");
        if (object != null) {
            setDisabled(BooleanParser.valueOf(object));
        }            
        object = attributes.getValue("justLastX");
        if (object != null) {
            setJustLastX(BooleanParser.valueOf(object));
        }            
        object = attributes.getValue("locked");
        if (object != null) {
            setLocked(BooleanParser.valueOf(object));
        }            
        object = attributes.getValue("lockText");
        if (object != null) {
            setLockText(BooleanParser.valueOf(object));
        }            
        object = attributes.getValue("print");
        if (object != null) {
            setPrint(BooleanParser.valueOf(object));
        }            
        object = attributes.getValue("rowHidden");
        if (object != null) {
            setRowHidden(BooleanParser.valueOf(object));
        }            

        // Alignment strings are converted by their own enums, not by BoolValue.
        object = attributes.getValue("textHAlign");
        if (object != null) {
            setTextHAlign(TextAlign.fromValue(object));
        }

        object = attributes.getValue("textVAlign");
        if (object != null) {
            setTextVAlign(TextVerticalAlignment.fromValue(object));
        }

        object = attributes.getValue("uiObject");
        if (object != null) {
            setUiObject(BooleanParser.valueOf(object));
        }

        // The base class sees the element only after every attribute above has been stored.
        super.startElement(uri, localName, name, attributes);
    }
    public void setAutoFill(Boolean value) {
        this.autoFill = value;
    }
    public void setAutoLine(Boolean value) {
        this.autoLine = value;
    }

    public void setDefaultSize(Boolean value) {
        this.defaultSize = value;
    }
    public void setDisabled(Boolean value) {
        this.disabled = value;
    }
    public void setPrint(Boolean value) {
        this.print = value;
    }
    /**
     * These public fields are filled only by startElement or the setters. Until then they are
     * null.
     */
    public String altText;
    public Boolean autoFill;
    public Boolean autoLine;
    public Boolean defaultSize;
    public Boolean disabled;
    public Boolean print;
    public Boolean uiObject;
    public Boolean locked;
}
