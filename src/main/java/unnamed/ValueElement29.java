/*
 * Reads the val attribute as an IndentMode through IndentMode.fromValue when the element opens,
 * then lets the base class finish start handling. Child elements pass straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement29 extends ElementBase {
    public IndentMode value;

    public ValueElement29(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 iXmlElement) {
        super.attachChild(i, i2, iXmlElement);
    }

    public void setValue(IndentMode value) {
        this.value = value;
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        String value = attributes.getValue("val");
        if (value != null) {
            setValue(IndentMode.fromValue(value));
        }
        super.startElement(str, str2, str3, attributes);
    }
}
