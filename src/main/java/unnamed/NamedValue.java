/*
 * Stores the namespaced "val" attribute of a start tag as a string. ElementBase handles children
 * and the rest of the start-tag processing.
 * The same class serves the token parsers as a serializable token: an int code, a label, four int
 * bounds, and left and right links to other NamedValues; toString returns the label, which may be
 * null.
 */
package unnamed;

import java.io.Serializable;

import org.xml.sax.Attributes;

public class NamedValue extends ElementBase implements Serializable {

    private static final long serialVersionUID = 1L;
    public String val;
    public int code, minX, minY, maxX, maxY;
    public String label;
    public NamedValue left, right;

    public NamedValue(final int version, final int id) {
        super(version, id);
    }

    public NamedValue() {
        super(0, 0);
    }

    public NamedValue(int code, String label) {
        this();
        this.code = code;
        this.label = label;
    }

    public NamedValue(String name) {
        super(name);
    }

    public static NamedValue create(int code, String label) {
        return new NamedValue(code, label);
    }

    @Override
    public String toString() {
        return label;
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
