package unnamed;

import org.xml.sax.Attributes;

public class SpdValueElement extends XmlElement3 {

    public SpdValueElement(final int namespaceId, final int localId) {
        super(namespaceId, localId);
    }

    @Override
    public void attachChild(final int namespaceId, final int localId, final ChildElement3 baseElement) {
        super.attachChild(namespaceId, localId, baseElement);
    }

    public void setSpdValue(final MeasureKind spdValue) {
        this.spdValue = spdValue;
    }

    @Override
    public void startElement(final String namespaceURI, final String localName, final String qName, final Attributes e) {
        String tempValue = e.getValue("val");
        if (tempValue != null) {
            setSpdValue(MeasureKind.fromValue(tempValue));
        }
        super.startElement(namespaceURI, localName, qName, e);
    }

    public MeasureKind spdValue;
}
