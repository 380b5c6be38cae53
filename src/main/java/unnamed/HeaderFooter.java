package unnamed;

import org.xml.sax.Attributes;

/**
 * Element whose header and footer texts come from child elements and whose flags come from
 * attributes of the start tag.
 */
public class HeaderFooter extends XmlElement3 {
    public String oddHeader;
    public String evenHeader;
    public String firstHeader;
    public String oddFooter;

    public String evenFooter;

    public String firstFooter;

    public Boolean alignWithMargins;

    public Boolean differentFirst;
    public Boolean differentOddEven;
    public Boolean scaleWithDoc;

    public HeaderFooter(int group, int tag) {
        super(group, tag);
    }

    /**
     * Sets the even page footer text.
     *
     * @param evenFooter the footer text
     */
    public void setEvenFooter(String evenFooter) {
        this.evenFooter = evenFooter;
    }

    /**
     * Sets the first page footer text.
     *
     * @param firstFooter the footer text
     */
    public void setFirstFooter(String firstFooter) {
        this.firstFooter = firstFooter;
    }

    /**
     * Sets whether the header and footer are aligned with the page margins.
     *
     * @param value the parsed attribute value
     */
    public void setAlignWithMargins(Boolean value) {
        alignWithMargins = value;
    }

    @Override
    public void readChild(int group, int tag, ChildElement3 child) {
        // Only children of group 1 with one of the six known tags are consumed here; any other
        // group or tag falls through to the superclass.
        switch (group) {
            case 1:
                switch (tag) {
                    case 818:
                        // The child is cast to XmlElement3, so a child with a known tag but a
                        // different type raises a ClassCastException.
                        setOddHeader(((XmlElement3) child).getText());
                        return;
                    case 819:
                        setEvenHeader(((XmlElement3) child).getText());
                        return;
                    case 866:
                        setFirstHeader(((XmlElement3) child).getText());
                        return;
                    case 867:
                        setOddFooter(((XmlElement3) child).getText());
                        return;
                    case 1333:
                        setFirstFooter(((XmlElement3) child).getText());
                        return;
                    case 1332:
                        setEvenFooter(((XmlElement3) child).getText());
                        return;
                    default:
                        break;
                }
            default:
                break;
        }
        super.readChild(group, tag, child);
    }

    /**
     * @param differentFirst the parsed <code>differentFirst</code> attribute
     */
    public void setDifferentFirst(Boolean differentFirst) {
        this.differentFirst = differentFirst;
    }

    /**
     * @param differentOddEven the parsed <code>differentOddEven</code> attribute
     */
    public void setDifferentOddEven(Boolean differentOddEven) {
        this.differentOddEven = differentOddEven;
    }

    @Override
    public void startElement(String nameSpace, String localName, String rawQName, Attributes al) {
        // Each flag is set only when its attribute is present, so an absent attribute leaves the
        // field null instead of false.
        String boolValue = al.getValue("alignWithMargins");
        if (boolValue != null) {
            setAlignWithMargins(BooleanParser.valueOf(boolValue));
        }
        boolValue = al.getValue("differentFirst");
        if (boolValue != null) {
            setDifferentFirst(BooleanParser.valueOf(boolValue));
        }
        boolValue = al.getValue("differentOddEven");
        if (boolValue != null) {
            setDifferentOddEven(BooleanParser.valueOf(boolValue));
        }
        boolValue = al.getValue("scaleWithDoc");
        if (boolValue != null) {
            scaleWithDoc = BooleanParser.valueOf(boolValue);
        }
        // The superclass runs after the flags are read, so it sees the element with its attributes
        // already applied.
        super.startElement(nameSpace, localName, rawQName, al);
    }

    /**
     * Sets the odd page header text.
     *
     * @param oddHeader the header text
     */
    public void setOddHeader(String oddHeader) {
        this.oddHeader = oddHeader;
    }

    /**
     * Sets the even page header text.
     *
     * @param evenHeader the header text
     */
    public void setEvenHeader(String evenHeader) {
        this.evenHeader = evenHeader;
    }

    /**
     * Sets the first page header text.
     *
     * @param firstHeader the header text
     */
    public void setFirstHeader(String firstHeader) {
        this.firstHeader = firstHeader;
    }

    /**
     * Sets the odd page footer text.
     *
     * @param oddFooter the footer text
     */
    public void setOddFooter(String oddFooter) {
        this.oddFooter = oddFooter;
    }
}
