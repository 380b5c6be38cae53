/*
 * Parser element that records the "val" attribute as a ScaleMode when its start tag is seen. Child
 * handling is left to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement21 extends ElementBase {
    public ScaleMode value;

    public ValueElement21(int u, int v) {
        super(u, v);
    }

    @Override
    public void attachChild(int u, int v, ChildElement3 ee) {
        super.attachChild(u, v, ee);
    }

    public void setValue(ScaleMode u) {
        this.value = u;
    }

    @Override
    public void startElement(String namespaceUri, String localName, String qName, Attributes attrs) {
        // Reads the attribute without a namespace; if it is absent, value keeps whatever it held
        // before.
        String val_val = attrs.getValue("val");
        if (val_val != null) {
            this.setValue(ScaleMode.fromValue(val_val));
        }
        // The value is stored before the base class handles the start tag, so it is already set
        // during that handling.
        super.startElement(namespaceUri, localName, qName, attrs);
    }

}
