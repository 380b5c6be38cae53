/*
 * Reads an integer val attribute from the WordprocessingML main namespace when its element opens,
 * keeps it in intValue and then hands the element to the parent.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IntValElement extends XmlElement3 {
    public Integer intValue;

    public IntValElement(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 model) {
        // Adds nothing; every child goes to the parent.
        super.attachChild(namespaceId, nameId, model);
    }

    public void setIntValue(Integer iValue) {
        intValue = iValue;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {

        // Looked up by namespace URI and local name, so a val without that namespace is ignored
        // and intValue keeps its earlier value.
        String kint_val = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (kint_val != null) {
            setIntValue(getInteger(kint_val));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
