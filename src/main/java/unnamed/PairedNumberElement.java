/*
 * Reads the optional "first" and "other" attributes of a WordprocessingML element, found by
 * namespace and local name, into two BigInteger fields while the SAX start tag is handled.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class PairedNumberElement extends XmlElement3
{

    /**
     * Stays null unless the attribute appears or setFirst is called.
     */
    public BigInteger first;

    public BigInteger other;

    public PairedNumberElement(int tag, int code)
    {
        super(tag, code);
    }

    public void setFirst(BigInteger first)
    {
        this.first = first;
    }

    public void setOther(BigInteger other)
    {
        this.other = other;
    }

    @Override
    public void attachChild(int tag, int code, ChildElement3 element)
    {
        super.attachChild(tag, code, element);
    }

    @Override
    public void startElement(String namespaceURI, String localName, String name, Attributes attributes)
    {
        String first = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "first");
        // A missing attribute leaves the field's earlier value in place rather than clearing it.
        if(first != null)
            setFirst(parseBigInteger(first));
        String other = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "other");
        if(other != null)
            setOther(parseBigInteger(other));
        // The superclass is called only after both fields are set.
        super.startElement(namespaceURI, localName, name, attributes);
    }
}
