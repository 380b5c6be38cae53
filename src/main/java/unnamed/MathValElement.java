/*
 * Reads the math-namespace val attribute into an Edge value via Edge.fromValue; child elements are
 * passed straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MathValElement extends ElementBase {
    public Edge val;

    public MathValElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 referenceElement3) {
        super.attachChild(i, i2, referenceElement3);
    }

    public void setVal(Edge edge) {
        this.val = edge;
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        // Looked up by namespace URI and local name, so a val attribute without that namespace is
        // ignored.
        String value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
        if (value != null) {
            setVal(Edge.fromValue(value));
        }
        super.startElement(str, str2, str3, attributes);
    }
}
