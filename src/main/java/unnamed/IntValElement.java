package unnamed;

import org.xml.sax.Attributes;

/**
 * Element that keeps the integer "val" attribute in the WordprocessingML main namespace.
 */
public class IntValElement extends XmlElement3 {
    public Integer intValue;

    public IntValElement(int element_id, int elt_type) {
        super(element_id, elt_type);
    }

    @Override
    public void attachChild(int element_id, int elt_type, ChildElement3 model) {
        super.attachChild(element_id, elt_type, model);
    }

    public void setIntValue(Integer iValue) {
        intValue = iValue;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {

        String kint_val = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        // If the attribute is missing, intValue stays as it was, which may be null.
        if (kint_val != null) {
            setIntValue(getInteger(kint_val));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
