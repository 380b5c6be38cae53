package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads an optional integer from the val attribute.
 */
public class IntValueNode extends XmlElement3 {
    public Integer value;

    public IntValueNode(int namespace, int tag) {
        super(namespace, tag);
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 el) {
        super.attachChild(namespace, tag, el);
    }

    public void setValue(Integer integer) {
        this.value = integer;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes atts) {
        String val = atts.getValue("val");
        // When the attribute is absent, value stays null rather than being set to a default.
        if (val != null) {
            this.setValue(this.getInteger(val));
        }
        super.startElement(uri, localName, name, atts);
    }
}
