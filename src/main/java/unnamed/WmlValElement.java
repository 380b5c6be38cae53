/*
 * Reads the val attribute in the WordprocessingML main namespace, converts it with
 * FontFamily2.fromValue into the public value field, then lets XmlElement3 process the element;
 * children are left entirely to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WmlValElement extends XmlElement3 {

    public FontFamily2 value;

    public WmlValElement(int namespaceidx_, int elemidx_) {
        super(namespaceidx_, elemidx_);
    }


    @Override
    public void readChild(int namespaceidx_, int elemidx_, ChildElement3 readChildElement_) {
        // Pure delegation, so no child is kept on this element.
        super.readChild(namespaceidx_, elemidx_, readChildElement_);
    }

    public void setValue(FontFamily2 x) {
        this.value = x;
    }

    @Override
    public void startElement(String namespaceuri_, String localname_, String rawname_, Attributes attrs_) {
        String cur;
        // A missing val attribute leaves value unchanged, null unless set earlier.
        if ((cur = attrs_.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val")) != null) {
            setValue(FontFamily2.fromValue(cur));
        }
        super.startElement(namespaceuri_, localname_, rawname_, attrs_);
    }
}
