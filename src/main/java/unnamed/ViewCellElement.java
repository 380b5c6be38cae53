package unnamed;

import org.xml.sax.Attributes;

public class ViewCellElement extends XmlElement3 {
    public ViewCellElement(int i, int i2) {
        super(i, i2);
    }

    public String text16;
    public Boolean autoAdjust;

    public void setAutoAdjust(Boolean bool) { autoAdjust = bool; }

    @Override
    public void attachChild(int i, int i2, ChildElement3 childVar) {
        super.attachChild(i, i2, childVar);
    }

    public void setText(String text) {
        text16 = text;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String attrVal;
        if ((attrVal = attributes.getValue("autoAdjust")) != null) setAutoAdjust(BooleanParser.valueOf(attrVal));
        if ((attrVal = attributes.getValue("")) != null) setText(attrVal);
        super.startElement(uri, localName, qName, attributes);
    }
}
