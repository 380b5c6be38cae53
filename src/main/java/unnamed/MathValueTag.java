/*
 * Element node that parses its val attribute into a MathVal when the element starts; children go
 * straight to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MathValueTag extends ElementBase {
    public MathVal mathVal;

    public MathValueTag(int ns, int el) {
        super(ns, el);
    }

    @Override
    public void attachChild(int ns, int el, ChildElement3 child) {
        super.attachChild(ns, el, child);
    }

    public void setMathVal(MathVal mathVal) {
        this.mathVal = mathVal;
    }

    @Override
    public void startElement(String namespaceUri, String local, String name, Attributes atts) {
        // Only val qualified by the math namespace is looked up. An unqualified val is ignored,
        // and mathVal keeps its earlier value, null at first.
        String val = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
        if(val != null) {
            setMathVal(MathVal.parse(val));
        }
        super.startElement(namespaceUri, local, name, atts);
    }
}
