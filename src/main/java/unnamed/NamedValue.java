/*
 * Stores the namespaced "val" attribute of a start tag as a string. ElementBase handles children
 * and the rest of the start-tag processing.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedValue extends ElementBase {

    public String val;

    public NamedValue(final int version, final int id) {
        super(version, id);
    }

    @Override
    public void addChild(final int version, final int id, final ChildElement3 e) {
        super.addChild(version, id, e);
    }

    public void setVal(final String val) {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attrs) {
        // Only the qualified val is consulted. An absent attribute leaves the field null.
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
