/*
 * Element that records a numeric id and a unique name from attributes, plus a text body and a
 * shape style from group 28 children. Other children go to the base class. The attributes are read
 * before the base handler runs.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Element with id, name and possible styles
 */
public class UniqueNamedElement extends ElementBase {
    /**
     * A primitive field, so it is 0 when no id attribute has been seen, and a missing id looks the
     * same as an id of 0.
     */
    public long id;
    public String uniqueName;
    public Brush shapeStyle;

    public TextBody textBody;
    
    public UniqueNamedElement(int group, int id) {
        super(group, id);
    }
    
    @Override
    public void attachChild(int group, int id, ChildElement3 element) {
        switch (group) {
            // Group 28, not the group 0 used by the other elements, so id 824 here means a Brush,
            // not an ElementHolder.
            case 28:
                switch (id) {
                    case 2092:
                        this.setTextBody((TextBody)element);
                        return;                        
                    case 824:
                        this.setShapeStyle((Brush)element);
                        return;
                }
                break;
        }
        super.attachChild(group, id, element);
    }
    
    public void setTextBody(TextBody textBody) {
        this.textBody = textBody;
    }
    
    public void setShapeStyle(Brush shapeStyle) {
        this.shapeStyle = shapeStyle;
    }
    
    public void setId(long id) {
        this.id = id;
    }
    
    public void setUniqueName(String name) {
        this.uniqueName = name;
    }
    
    @Override
    public void startElement(String uri, String localName, String rawName, Attributes attributes) {
        String value;
        if ((value = attributes.getValue("id")) != null) {
            // Long.parseLong throws NumberFormatException on text such as "abc". That leaves
            // uniqueName unset and skips the base handler.
            this.setId(Long.parseLong(value));
        }
        if ((value = attributes.getValue("uniqueName")) != null) {
            this.setUniqueName(value);
        }
        super.startElement(uri, localName, rawName, attributes);
    }
}
