/*
 * Keeps the namespaced "val" attribute of a start tag as a plain string. Child handling is left to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueString extends ElementBase {

    public String val;

    public ValueString(final int version, final int id) {
        super(version, id);
    }

    @Override
    public void attachChild(final int version, final int id, final ChildElement3 e) {
        super.attachChild(version, id, e);
    }

    public void setVal(final String val) {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attrs) {
        // The local variable shadows the field, so the setter is needed to store the value. An
        // unqualified val is not seen.
        String val = attrs
                .getValue(
                        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                        "val");
        if (val != null) {
            setVal(val);
        }
        super.startElement(uri, localName, qName, attrs);
    }
}
