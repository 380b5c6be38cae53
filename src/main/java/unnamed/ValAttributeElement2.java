/*
 * XML element handler that reads the optional "val" attribute of its start tag into an
 * AxisScaleMode before the base class handles the element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValAttributeElement2 extends XmlElement3 {
    public AxisScaleMode value;

    public ValAttributeElement2(int childkind, int targetslot) {
        super(childkind, targetslot);
    }

    @Override
    public void attachChild(int document, int type, ChildElement3 childitem) {
        super.attachChild(document, type, childitem);
    }

    public void setValue(AxisScaleMode value) {
        this.value = value;
    }

    @Override
    public void startElement(
            String uri, String loc, String raw, Attributes a
    ) {
        String v_ = a.getValue("val");
        // An absent "val" leaves value unchanged, so a value set earlier through setValue
        // survives.
        if (v_ != null) setValue(AxisScaleMode.fromValue(v_));
        super.startElement(uri, loc, raw, a);
    }
}
