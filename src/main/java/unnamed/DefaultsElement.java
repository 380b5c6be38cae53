/*
 * Reads a defaults element: an optional useDef attribute becomes a Boolean flag, and the child
 * under namespace 4 tag 627 is stored as a DiagramDataElement.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DefaultsElement
    extends XmlElement3
{

    public Boolean useDefaults;
    public DiagramDataElement defaults;

    public DefaultsElement(int namespace, int tag) {
        super(namespace, tag);
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 child) {
        // Only namespace 4 tag 627 is kept here, and a second such child replaces the first. Any
        // other pair goes to the superclass, and a child of the wrong type throws
        // ClassCastException.
        if (namespace == 4) {
            switch (tag) {
                case 627:
                    this.setDefaults(((DiagramDataElement) child));
                    return;
                default:
                    break;
            }
        }
        super.attachChild(namespace, tag, child);
    }

    public void setDefaults(DiagramDataElement value) {
        this.defaults = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String attribute;
        // When the attribute is absent, useDefaults stays null, which is distinct from false.
        attribute = attributes.getValue("useDef");
        if (attribute!= null) {
            this.setUseDefaults(BooleanParser.valueOf(attribute));
        }
        super.startElement(uri, localName, qName, attributes);
    }

    public void setUseDefaults(Boolean value) {
        this.useDefaults = value;
    }

}
