/*
 * Reads the decorated and val attributes, both looked up in the WordprocessingML main namespace,
 * then passes the element to the base class. Children are not handled here.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TextAttributeElement extends ElementBase {

    public OptionalBoolean decorated;
    public String value;

    public TextAttributeElement(int i, int i2) {
        super(i, i2);
    }

    public void setDecorated(OptionalBoolean decorated) {
        this.decorated = decorated;
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 object) {
        super.attachChild(i, i2, object);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void startElement(String string, String string1, String string2, Attributes atrbts) {
        // The lookup is namespace-qualified, so an attribute named decorated with no namespace is
        // not read.
        Object object = atrbts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "decorated");
        if (object != null) {
            // The raw string is wrapped in OptionalBoolean unparsed here; when absent, the field
            // stays null.
            setDecorated(new OptionalBoolean((String) object));
        }
        object = atrbts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (object != null) {
            setValue((String) object);
        }

        super.startElement(string, string1, string2, atrbts);
    }
}
