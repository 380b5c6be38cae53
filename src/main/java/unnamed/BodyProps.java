/*
 * The text body properties element (bodyPr) that ObjectDispatcher keeps as its root item: the
 * rotation, the four insets, the anchor, the wrapping, the vertical text type and the right-to-left
 * columns of the text, read from its attributes, its preset text warp (prstTxWarp, the word-art
 * shape of the text) and its normal auto-fit (normAutofit: the text shrinks to fit the shape).
 */
package unnamed;

import org.xml.sax.Attributes;

public class BodyProps extends XmlElement3 {
    public Integer angle;
    public String leftInset;
    public String topInset;
    public String rightInset;
    public String bottomInset;
    public TextAnchor anchor;
    public WrapType2 wrap;
    public VerticalType vertical;
    public Boolean rightToLeft;
    public TextAutofit autofit;

    public ShapeGeometryElement presetWarp;

    public BodyProps(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0 && elementId == 1483) {
            presetWarp = (ShapeGeometryElement) child;
            return;
        }
        if (namespaceId == 0 && elementId == 1286) {
            autofit = (TextAutofit) child;
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("rot");
        if (value != null) {
            angle = Integer.valueOf(value);
        }
        leftInset = attributes.getValue("lIns");
        topInset = attributes.getValue("tIns");
        rightInset = attributes.getValue("rIns");
        bottomInset = attributes.getValue("bIns");
        value = attributes.getValue("anchor");
        if (value != null) {
            anchor = TextAnchor.fromValue(value);
        }
        value = attributes.getValue("wrap");
        if (value != null) {
            wrap = WrapType2.fromValue(value);
        }
        value = attributes.getValue("vert");
        if (value != null) {
            vertical = VerticalType.fromValue(value);
        }
        value = attributes.getValue("rtlCol");
        if (value != null) {
            rightToLeft = BooleanParser.valueOf(value);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
