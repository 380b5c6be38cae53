/*
 * Reads the namespace-qualified val attribute of a math element and converts it to an XAlign
 * through XAlign.fromValue. Children go unchanged to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MathValueElement3 extends ElementBase {
    public XAlign value;

    public MathValueElement3(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
        super.attachChild(namespaceId, nameId, child);
    }

    public void setValue(XAlign value) {
        this.value = value;
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        // The lookup uses the namespace URI plus the local name, so an unqualified val attribute
        // is not matched.
        String valueStr = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
        if (valueStr != null) setValue(XAlign.fromValue(valueStr));
        super.startElement(str, str2, str3, attributes);
    }
}
