package unnamed;

import org.xml.sax.Attributes;

public class IntegerValueElement extends ElementBase {
    public Integer value;


    public IntegerValueElement(int namespace, int tagId) {
        super(namespace, tagId);
    }

    @Override
    public void addChild(int namespace, int tagId, ChildElement3 element) {

        super.addChild(namespace, tagId, element);
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    @Override
    public void startElement(String namespaceURI, String localName,
                             String qName, Attributes attrs) {

        String _value;
        // Only a present "val" attribute sets the value, converted by getInteger; when it is
        // absent, value stays null or keeps its earlier value.
        if ((_value = attrs.getValue("val")) != null) {
            setValue(getInteger(_value));
        }

        super.startElement(namespaceURI, localName, qName, attrs);
    }
}
