/*
 * Reads the val attribute in the WordprocessingML main namespace when the element starts and wraps
 * it in an OptionalBoolean; child elements are passed straight to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement7 extends ElementBase {

    public OptionalBoolean value;

    public ValueElement7(int a, int b) {
        super(a, b);
    }

    @Override
    public void attachChild(int a, int b, ChildElement3 childElement) {
        super.attachChild(a, b, childElement);
    }


    public void setValue(OptionalBoolean value) {
        this.value = value;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) {
        String s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        // With no val attribute, value keeps whatever it held before, null unless set earlier.
        if (s != null)
            setValue(new OptionalBoolean(s));
        super.startElement(namespaceURI, localName, qName, attrs);
    }
}
