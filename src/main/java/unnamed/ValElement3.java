/*
 * An element that reads a val attribute from the math namespace and converts it with
 * Alignment2.fromValue. It then passes the start tag on to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValElement3 extends ElementBase {
    public Alignment2 val;

    public ValElement3(int paramInt1, int paramInt2) {
        super(paramInt1, paramInt2);
    }

    public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChildElement) {
        super.attachChild(paramInt1, paramInt2, paramChildElement);
    }

    public void setVal(Alignment2 paramAlignmentValue) {
        this.val = paramAlignmentValue;
    }

    public void startElement(String paramString1, String paramString2,
            String paramString3, Attributes paramAttributes) {
        // An unqualified "val" attribute is not read here; when the namespaced one is missing, val
        // keeps its earlier value.
        String str = paramAttributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
        if (str != null)
            setVal(Alignment2.fromValue(str));
        super.startElement(paramString1, paramString2, paramString3,
                paramAttributes);
    }
}
