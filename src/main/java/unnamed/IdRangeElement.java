package unnamed;

import org.xml.sax.Attributes;

public class IdRangeElement extends XmlElement3 {
    public IdRangeElement(int i, int i2) {
        super(i, i2);
    }

    public long startId;
    public long endId;

    @Override
    public void handleChild(int i, int i2, ChildElement3 childVar) {
        super.handleChild(i, i2, childVar);
    }

    public void setStartId(long l) {
        startId = l;
    }

    public void setEndId(long l) {
        endId = l;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String attrVal;
        if ((attrVal = attributes.getValue("")) != null) setStartId(Long.parseLong(attrVal));
        if ((attrVal = attributes.getValue("")) != null) setEndId(Long.parseLong(attrVal));
        super.startElement(uri, localName, qName, attributes);
    }
}
