/*
 * Element that reads its format code and numeric index from attributes, and its format name from
 * the text of a child element. Other children go to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FormatElement extends ElementBase {
    public long index;
    public String formatCode;
    public String formatName;

    public FormatElement(int namespace, int tag) {
        super(namespace, tag);
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 element) {
        switch (namespace) {
            case 1:
                switch (tag) {
                    case 2017:
                        // The child coded 1/2017 supplies only its text, taken through the
                        // ElementBase cast.
                        setFormatName(((ElementBase)element).getText());
                        break;
                    default:
                        super.attachChild(namespace, tag, element);
                }
                break;
            default:
                super.attachChild(namespace, tag, element);
        }
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public void setFormatCode(String formatCode) {
        this.formatCode = formatCode;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
        // The attributes are applied before super.startElement. When idx is absent, index keeps
        // its current value, which is 0 on a new element.
        String formatCode = atts.getValue("formatCode");
        if (formatCode != null) {
            setFormatCode(formatCode);
        }
        String index = atts.getValue("idx");
        if (index != null) {
            // Long.parseLong throws NumberFormatException if idx is not a decimal integer.
            setIndex(Long.parseLong(index));
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
