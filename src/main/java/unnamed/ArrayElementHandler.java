/*
 * Parses one SAX element. startElement reads an optional "array" attribute as a Boolean and then
 * passes control up. A child in namespace 28 with tag 2023 is built as a plain text element, and
 * once it is attached its text becomes value instead of going to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * SAX handler for an element with an "array" attribute and a text child value.
 */

public class ArrayElementHandler extends XmlElement3 {

    public String value;
    public Boolean array;

    public ArrayElementHandler(int ns, int tag) {
        super(ns, tag);
    }

    @Override
    public ChildElement3 createChild(int ns, int tag) {
        // Only this one namespace and tag pair gets a plain XmlElement3; every other child falls
        // through to the superclass factory.
        if (ns == 28) {
            switch (tag) {
                case 2023: return new XmlElement3(ns, tag);
                default: break;
            }
        }
        return super.createChild(ns, tag);
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 childHandler) {
        // This pair must match the one created in createChild so the cast to XmlElement3 holds;
        // returning early keeps the superclass from also attaching the child.
        if (ns == 28 && tag == 2023) {
            String child = ((XmlElement3)childHandler).getText();
            this.setValue(child);
            return;
        }
        super.attachChild(ns, tag, childHandler);
    }

    public void setArray(Boolean v) {
        this.array = v;
    }

    public void setValue(String v) {
        this.value = v;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // A missing attribute leaves array null, not false.
        String val = attributes.getValue("array");
        if (val != null) {
            this.setArray(BooleanParser.valueOf(val));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
