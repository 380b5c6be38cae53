/*
 * XML element handler that stores the raw "x" and "y" attribute strings of its start tag before
 * passing the tag to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class XYElement extends XmlElement3 {
    public String xPos;
    public String yPos;

    public XYElement(int childkind, int targetslot) {
        super(childkind, targetslot);
    }

    public void setYPos(String yPos) {
        this.yPos = yPos;
    }

    @Override
    public void attachChild(int document, int type, ChildElement3 childitem) {
        super.attachChild(document, type, childitem);
    }

    @Override
    public void startElement(
            String uri, String loc, String raw, Attributes a
    ) {
        String v_ = null;
        // Each attribute is read on its own; a missing one leaves its field as it was, and the
        // values are kept unparsed as strings.
        v_ = a.getValue("x");
        if (v_ != null) setXPos(v_);
        v_ = a.getValue("y");
        if (v_ != null) setYPos(v_);
        super.startElement(uri, loc, raw, a);
    }

    public void setXPos(String xPos) {
        this.xPos = xPos;
    }
}
