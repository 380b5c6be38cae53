/*
 * Captures the val attribute of a SAX start tag, matched by the math namespace URI and local name,
 * into mathValue before the superclass handles the element. Child attachment is passed straight to
 * the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * SAX handler reading the "val" attribute in the math namespace.
 */

public class MathValueHandler extends XmlElement3 {

    public String mathValue;

    public MathValueHandler(int ns, int tag) {
        super(ns, tag);
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 childHandler) {
        super.attachChild(ns, tag, childHandler);
    }

    public void setMathValue(String v) {
        this.mathValue = v;
    }

    @Override
    public void startElement(String s, String ns, String t, Attributes attr) {
        String val = attr.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
        // Without a namespaced val, mathValue stays null.
        if (val != null) {
            this.setMathValue(val);
        }
        super.startElement(s, ns, t, attr);
    }
}
