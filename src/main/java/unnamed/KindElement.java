/*
 * Element handler that converts the WordprocessingML "val" attribute with
 * CompressionMode.fromValue and stores it as kind. All children go to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class KindElement extends ElementBase {
    public CompressionMode kind;

    public KindElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 operand) {
        super.attachChild(i, i2, operand);
    }

    public void setKind(CompressionMode compressionMode) {
        this.kind = compressionMode;
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        // Only a present attribute is converted; when it is absent, kind keeps its earlier value,
        // null by default.
        if (value != null) {
            setKind(CompressionMode.fromValue(value));
        }
        super.startElement(str, str2, str3, attributes);
    }
}
