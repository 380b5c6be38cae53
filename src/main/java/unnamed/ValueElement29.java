/*
 * Keeps the val attribute of a percentage color transform (red, green, blue, sat, lum and their
 * Mod and Off forms, which OpcodeFactory builds as this class) as its text, for
 * ThemeColorLookup.applyColorTransforms to parse. Child elements pass straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement29 extends ElementBase {
    public String value;

    public ValueElement29(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 iXmlElement) {
        super.attachChild(i, i2, iXmlElement);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        String value = attributes.getValue("val");
        if (value != null) {
            setValue(value);
        }
        super.startElement(str, str2, str3, attributes);
    }
}
