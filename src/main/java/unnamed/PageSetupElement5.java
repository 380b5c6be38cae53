/*
 * When the element starts, reads two attributes: autoAdjust, converted by BooleanParser.valueOf, and
 * sz, kept as the raw string. ElementBase handles the start afterwards and receives every child.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PageSetupElement5 extends ElementBase {
    public Boolean autoAdjust;
    public String size;

    public PageSetupElement5(int code, int key) {
        super(code, key);
    }

    public void setAutoAdjust(Boolean autoAdjust) {
        this.autoAdjust = autoAdjust;
    }

    @Override
    public void addChildElement(int index, int position, ChildElement3 value) {
        super.addChildElement(index, position, value);
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public void startElement(String uri, String element, String qName, Attributes attributes) {
        String autoAdjustValue = attributes.getValue("autoAdjust");
        // An absent attribute leaves its field unchanged, so a fresh element keeps null for it.
        if (autoAdjustValue != null) {
            setAutoAdjust(BooleanParser.valueOf(autoAdjustValue));
        }
        String sizeValue = attributes.getValue("sz");
        if (sizeValue != null) {
            setSize(sizeValue);
        }
        super.startElement(uri, element, qName, attributes);
    }
}
