/*
 * An element that turns its val attribute into a FillType through FillType.fromValue.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FillModeElement extends ElementBase {

    /**
     * Stays null when no val attribute is present.
     */
    public FillType fillMode;

    public FillModeElement(int uri, int localname) {
        super(uri, localname);
    }

    @Override
    public void attachChild(int uri, int localname, ChildElement3 child) {

        super.attachChild(uri, localname, child);
    }

    public void setFillMode(FillType val) {
        fillMode = val;
    }


    @Override
    public void startElement(String uri, String localName,
            String qname, Attributes atts) {
        String fillMode = atts.getValue("val");
        if (fillMode != null) {
            // The conversion runs before the base class handles the start tag, so fillMode is
            // already set by then.
            setFillMode(FillType.fromValue(fillMode));
        }
        super.startElement(uri, localName, qname, atts);
    }


}
