package unnamed;

import org.xml.sax.Attributes;

public class ValueElement extends ElementBase {
    public String value;

    public ValueElement(int namespace, int tagId) {
        super(namespace, tagId);
    }

    @Override
    public void attachChild(int namespace, int tagId, ChildElement3 element) {
        super.attachChild(namespace, tagId, element);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void startElement(String namespaceURI, String localName,
                             String qName, Attributes attrs) {

        String _value;
        // Only a present "v" attribute sets the value; when it is absent any earlier value stays,
        // and the base class still handles the element.
        if ((_value = attrs.getValue("v")) != null) {
            setValue(_value);
        } else if ((_value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val")) != null) {
            // The other version of this element writes its value as w:val.
            setValue(_value);
        }
        super.startElement(namespaceURI, localName, qName, attrs);
    }
}
