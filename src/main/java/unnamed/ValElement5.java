/*
 * Reads an element's val attribute into a ValueType through ValueType.fromValue and otherwise
 * defers to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValElement5 extends ElementBase {
    public ValueType val;

    public ValElement5(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 referenceElement3) {
        super.attachChild(i, i2, referenceElement3);
    }

    public void setVal(ValueType valueType) {
        this.val = valueType;
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        // Looked up by qualified name, so only an attribute written exactly as val matches, not a
        // prefixed one.
        String value = attributes.getValue("val");
        if (value != null) {
            setVal(ValueType.fromValue(value));
        }
        super.startElement(str, str2, str3, attributes);
    }
}
