/*
 * Element node that parses its val attribute through BoolValue into flag when the element starts.
 * flag stays null when val is absent, and children go unchanged to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class Theme extends ElementBase {

    public Boolean flag;

    public Theme(int ns, int el) {
        super(ns, el);
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    @Override
    public void attachChild(int ns, int el, ChildElement3 child) {
        super.attachChild(ns, el, child);
    }

    @Override
    public void startElement(String namespaceUri, String local, String name,
                    Attributes atts) {
        String flag_ = atts.getValue("val");
        if (flag_ != null) {
            setFlag(BooleanParser.valueOf(flag_));
        }
        super.startElement(namespaceUri, local, name, atts);
    }
}
