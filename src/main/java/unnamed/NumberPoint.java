/*
 * Holds one numbered point: idx and formatCode are read from the element's attributes in
 * startElement, and the text of one child element is copied in through attach.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NumberPoint extends XmlElement3 {

    public String formatCode;
    public long index;
    public String text7;

    public NumberPoint(int prefix, int uri) {
        super(prefix, uri);
    }

    @Override
    public void attach(int prefix, int uri, ChildElement3 value) {
        if (prefix==1) {
            switch(uri) {
            case 2017:
                // Only the child's text is kept, not the child, and the cast requires the child to
                // be an XmlElement3.
                setText(((XmlElement3)value).getText());
                return;
            }
        }
        super.attach(prefix, uri, value);
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public void setFormatCode(String formatCode) {
        this.formatCode = formatCode;
    }

    public void setText(String text7) {
        this.text7 = text7;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String tmp;
        if ((tmp=attributes.getValue("formatCode"))!=null) {
            setFormatCode(tmp);
        }
        // Long.parseLong throws NumberFormatException for a non-numeric idx, while an absent
        // attribute leaves index unchanged (0 by default).
        if ((tmp=attributes.getValue("idx"))!=null) {
            setIndex(Long.parseLong(tmp));
        }
        super.startElement(uri, localName, qName, attributes);
    }

}
