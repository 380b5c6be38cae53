/*
 * Element node that reads its attribute v as a long into value when the element starts;
 * attachChild only delegates.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LongValueNode extends XmlElement3 {
    public long value;

    public LongValueNode(int namespace, int tag) {
        super(namespace, tag);
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 el) {
        super.attachChild(namespace, tag, el);
    }

    public void setValue(long val) {
        this.value = val;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes atts) {
        String val = atts.getValue("v");
        if (val != null) {
            // Long.parseLong throws NumberFormatException on a non-numeric v; without v, value
            // keeps its previous value, which is 0 at first.
            this.setValue(Long.parseLong(val));
        }
        super.startElement(uri, localName, name, atts);
    }
}
