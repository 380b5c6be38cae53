/*
 * Element handler that stores two known child elements in typed fields and reads the txBox
 * attribute from its start tag as a Boolean.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TextBoxElement extends XmlElement3 {
    public ChildListElement shape;
    public ShapeLocks3 body;
    public Boolean textBox;

    public TextBoxElement(int tag, int version) {
        super(tag, version);
    }

    public void setTextBox(Boolean value) {
        this.textBox = value;
    }

    @Override
    public void attachChild(int namespace, int name, ChildElement3 object) {
        // Only namespace 0 children with names 824 or 1759 are kept here. Each is cast to its
        // field's type, and every other child goes to XmlElement3.
        if (namespace == 0) {
            switch (name) {
                case 824:
                    setShape((ChildListElement) object);
                    return;
                case 1759:
                    setBody((ShapeLocks3) object);
                    return;
            }
        }
        super.attachChild(namespace, name, object);
    }

    public void setShape(ChildListElement value) {
        this.shape = value;
    }

    public void setBody(ShapeLocks3 value) {
        this.body = value;
    }

    @Override
    public void startElement(String name, String string, String string2, Attributes in) {
        // txBox is parsed by BooleanParser. A missing attribute leaves textBox null.
        String value = in.getValue("txBox");
        if (value != null) {
            setTextBox(BooleanParser.valueOf(value));
        }
        super.startElement(name, string, string2, in);
    }
}
