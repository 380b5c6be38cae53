/*
 * Represents an XML element that stores its script and typeface attributes in public fields and
 * leaves start handling and child attachment to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FontElement
    extends XmlElement3
{

    public String script;
    public String typeface;

    @Override
    public void attachChild(int namespaceURI, int localName, ChildElement3 child)
    {
        super.attachChild(namespaceURI, localName, child);
    }

    public void setScript(String script)
    {
        this.script = script;
    }

    public void setTypeface(String typeface)
    {
        this.typeface = typeface;
    }

    public FontElement(int namespaceURI, int localName)
    {
        super(namespaceURI, localName);
    }

    @Override
    public void startElement(String namespaceURI, String localName,
        String qName, Attributes atts)
    {
        String temp;

        // An absent attribute leaves its field as it was, so a missing typeface does not clear an
        // earlier one. Both fields are set before the base class handles the start.
        temp = atts.getValue("script");
        if (temp != null)
        {
            this.setScript(temp);
        }
        temp = atts.getValue("typeface");
        if (temp != null)
        {
            this.setTypeface(temp);
        }

        super.startElement(namespaceURI, localName, qName, atts);
    }
}
