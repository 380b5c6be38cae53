/*
 * Stores the children of one parsed element in namespace index 35 and, from its start tag, an
 * optional full-date attribute.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DocumentElement2 extends XmlElement3 {
    public StyleRefElement styleRef;
    public XmlElement3 dateValue;
    public WmlValueHandler valueHandler;
    public WmlValueElement wmlValue;
    public ValAttributeElement4 valAttribute;

    public DocumentElement2(int uri, int localName) {
        super(uri, localName);
    }

    public void setWmlValue(WmlValueElement value) {
        this.wmlValue = value;
    }

    @Override
    public void attachChild(int uri, int tag, ChildElement3 parent) {
        // Tags 435, 640, 1109 and 1790 in namespace 35 each replace one field after a cast to its
        // type; everything else is passed to the superclass.
        if (uri == 35) {
            switch (tag) {
                case 435:
                    setValAttribute((ValAttributeElement4) parent);
                    return;
                case 640:
                    setWmlValue((WmlValueElement) parent);
                    return;
                case 1109:
                    setStyleRef((StyleRefElement) parent);
                    return;
                case 1790:
                    setValueHandler((WmlValueHandler) parent);
                    return;
            }
        }
        super.attachChild(uri, tag, parent);
    }

    public void setStyleRef(StyleRefElement value) {
        this.styleRef = value;
    }

    public void setValueHandler(WmlValueHandler value) {
        this.valueHandler = value;
    }

    public void setValAttribute(ValAttributeElement4 value) {
        this.valAttribute = value;
    }

    public void setDate(XmlElement3 value) {
        this.dateValue = value;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes atts) {
        // The attribute is looked up by the WordprocessingML namespace URI and local name, so a
        // fullDate in another namespace or with no namespace is not found.
        String fullDate = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fullDate");
        // When the attribute is absent the date field keeps whatever it held before; this call
        // never clears it.
        if (fullDate != null) {
            // The string is wrapped in an XmlElement3 so it fits the same field type as the other
            // children, and it is stored before the superclass handles the start tag.
            setDate(new XmlElement3(fullDate));
        }
        super.startElement(uri, localName, name, atts);
    }
}
