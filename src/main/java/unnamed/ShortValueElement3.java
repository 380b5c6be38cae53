/*
 * Keeps an XML element's val attribute as a Short, parsed when the element starts; all other
 * parsing is left to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * For any items which simply have an open/close tag and val="" which is an short.
 */
public class ShortValueElement3 extends ElementBase {
    public Short shortVal;

    public ShortValueElement3(int digit, int id) {
        super(digit, id);
    }

    @Override
    public void attachChild(int digit, int id, ChildElement3 child) {
        // Only delegates; children are not kept here.
        super.attachChild(digit, id, child);
    }

    public void setShortVal(Short shortVal) {
        this.shortVal = shortVal;
	}

    @Override
    public void startElement(String uri, String localName, String name,
                             Attributes attributes) {
        String val = attributes.getValue("val");
        // A missing val leaves shortVal as it was, which is null if it was never set.
        if (null != val) {
            setShortVal(parseShortObject(val));
		}
        // call super, so appropriate associations will be made.
        super.startElement(uri, localName, name, attributes);
	}
}
