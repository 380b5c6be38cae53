/*
 * Reads the WordprocessingML "val" attribute when its element starts, turns it into a LockState
 * kept in the public justification field, then lets the superclass handle the element as usual.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LockInfo extends XmlElement3 {
    public LockState justification;

    public LockInfo(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 context) {
        super.attachChild(i, i2, context);
    }

    public void setJustification(LockState justification) {
        this.justification = justification;
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        // getValue returns null when the element lacks the namespaced attribute, so justification
        // keeps its previous value, null at first.
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (value != null) {
            setJustification(LockState.fromValue(value));
        }
        super.startElement(str, str2, str3, attributes);
    }
}
