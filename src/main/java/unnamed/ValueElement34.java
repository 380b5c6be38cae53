/*
 * Element handler that reads an integer val attribute from its start tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement34 extends XmlElement3 {
    public int value;

    public ValueElement34(int tag, int version) {
        super(tag, version);
    }

    @Override
    public void attachChild(int namespace, int name, ChildElement3 object) {
        super.attachChild(namespace, name, object);
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        // val is read only in the namespace URI given here, not by its prefixed name. Without it,
        // value keeps its earlier value, which is 0 on a new object.
        String value = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
        if (value != null) {
            // Integer.parseInt throws NumberFormatException for text that is not a decimal
            // integer.
            setValue(Integer.parseInt(value));
        }
        super.startElement(uri, localName, qName, atts);
    }
}
