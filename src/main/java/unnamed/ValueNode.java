/*
 * Element node that keeps the raw val attribute as a string. It reads the attribute before passing
 * the start event on to ElementBase, and leaves child handling to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueNode extends ElementBase {
    public String value;

    public ValueNode(int type, int ordinal) {
        super(type, ordinal);
    }

    @Override
    public void attachChild(int type, int childOrdinal, ChildElement3 child) {
        super.attachChild(type, childOrdinal, child);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void startElement(String namespace, String local, String qName, Attributes atts) {
        String val = atts.getValue("val");
        if (val != null) setValue(val);
        super.startElement(namespace, local, qName, atts);
    }

}
