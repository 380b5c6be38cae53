/*
 * Wraps the WordprocessingML "val" attribute in an OptionalBoolean when the element starts, then
 * passes the start event on to ValueElement7. valueAttr stays null when the attribute is absent.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StyleValueElement2 extends ValueElement7 {
    public OptionalBoolean valueAttr;

    public StyleValueElement2(int ns, int t) {
        super(ns, t);
    }

    @Override
    public void dispatchRecord(int ns, int t, ChildElement3 o) {
        super.dispatchRecord(ns, t, o);
    }

    public void setValueAttr(OptionalBoolean valueAttr) {
        this.valueAttr = valueAttr;
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (value != null) {
            setValueAttr(new OptionalBoolean(value));
        }
        super.startElement(str, str2, str3, attributes);
    }
}
