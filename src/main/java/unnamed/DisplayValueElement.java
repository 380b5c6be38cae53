/*
 * Element that records the displayText and value attributes of the WordprocessingML main namespace
 * as strings; it handles no child elements itself and leaves them all to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DisplayValueElement extends XmlElement3 {

    public String displayText;
	
    public String value;

    public DisplayValueElement(int prefix, int base) {
        super(prefix, base);
    }

    @Override
    public void readChild(int prefix, int base, ChildElement3 item) {
        super.readChild(prefix, base, item);
    }

    public void setDisplayText(String value) {
        this.displayText = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void startElement(String a, String b, String c, Attributes attrs) {
        // Each attribute is read only under that namespace URI; an absent attribute leaves its
        // field unchanged rather than clearing it.
        String displayText = attrs.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main", "displayText");
        if (displayText != null) {
            setDisplayText(displayText);
        }

        String value = attrs.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main", "value");
        if (value != null) {
            setValue(value);
        }

        super.startElement(a, b, c, attrs);
    }
}
