/*
 * Captures up to six page margins from the attributes of its start tag (b, l, r, t, header,
 * footer) as doubles in public fields, then lets the base handler process the tag; children go to
 * the base class unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PageMargins2 extends ElementBase {
    /**
     * Stored exactly as parsed, with no unit conversion or range check; b="0.75" gives bottom
     * 0.75, and a missing attribute leaves 0.0.
     */
    public double bottom;
    public double footer;
    public double header;
    public double left;
    public double right;
    public double top;

    public PageMargins2(int parentElementGroup, int parentElementType) {
        super(parentElementGroup, parentElementType);
    }

    public void setRight(double v) {
        this.right = v;
    }

    public void setTop(double v) {
        this.top = v;
    }

    public void attachChild(int elementGroup, int elementType, ChildElement3 child) {
        super.attachChild(elementGroup, elementType, child);
    }

    public void setFooter(double v) {
        this.footer = v;
    }

    public void setHeader(double v) {
        this.header = v;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // An unparsable value makes Double.parseDouble throw NumberFormatException, so the later
        // attributes and the base startElement are not reached.
        String valueStr = attributes.getValue("b");
        if (valueStr != null) {
            setBottom(Double.parseDouble(valueStr));
        }
        valueStr = attributes.getValue("footer");
        if (valueStr != null) {
            setFooter(Double.parseDouble(valueStr));
        }
        valueStr = attributes.getValue("header");
        if (valueStr != null) {
            setHeader(Double.parseDouble(valueStr));
        }
        valueStr = attributes.getValue("l");
        if (valueStr != null) {
            setLeft(Double.parseDouble(valueStr));
        }
        valueStr = attributes.getValue("r");
        if (valueStr != null) {
            setRight(Double.parseDouble(valueStr));
        }
        valueStr = attributes.getValue("t");
        if (valueStr != null) {
            setTop(Double.parseDouble(valueStr));
        }
        super.startElement(uri, localName, qName, attributes);
    }

    public void setBottom(double v) {
        this.bottom = v;
    }

    public void setLeft(double v) {
        this.left = v;
    }
}
