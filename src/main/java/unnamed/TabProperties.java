/*
 * Element node that reads two optional integer attributes, first and other, from its start tag and
 * keeps them as BigInteger, so their size is not limited; child elements are passed straight to
 * the base class.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class TabProperties extends XmlElement3 {
    public BigInteger firstValue;
    public BigInteger otherValue;

    public TabProperties(int namespaceURI, int localName) {
        super(namespaceURI, localName);
    }

    public void setFirstValue(BigInteger bigInteger) {
        this.firstValue = bigInteger;
    }

    public void setOtherValue(BigInteger bigInteger) {
        this.otherValue = bigInteger;
    }

    @Override
    public void addChild(int namespaceURI, int localName, ChildElement3 operand) {
        super.addChild(namespaceURI, localName, operand);
    }

    /**
     * Both attributes are looked up by the WordprocessingML main namespace URI plus local name, so
     * unqualified attributes are not matched. A missing attribute leaves its field null, and both
     * fields are set before the base class handles the tag.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String firstText = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "first");
        if (firstText != null) {
            this.setFirstValue(this.parseBigInteger(firstText));
        }
        String otherText = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "other");
        if (otherText != null) {
            this.setOtherValue(this.parseBigInteger(otherText));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
