package unnamed;

import org.xml.sax.Attributes;

/**
 * Element node with no child fields of its own; every child goes to ElementBase. As the chart
 * sheet's pageSetup it keeps the orientation and paperSize attributes.
 */
public class Marker extends ElementBase {

    public Orientation orientation;
    public Long paperSizeCode;

    public Marker(int b, int c) {
        super(b, c);
    }

    @Override
    public void attachChild(final int b, final int c, final ChildElement3 e) {
        super.attachChild(b, c, e);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attrs) {
        String value = attrs.getValue("orientation");
        if (value != null) {
            orientation = Orientation.fromValue(value);
        }
        value = attrs.getValue("paperSize");
        if (value != null) {
            paperSizeCode = getLong(value);
        }
        super.startElement(uri, localName, qName, attrs);
    }
}
