/*
 * Handles an XML element whose start tag may carry format and val attributes in the
 * WordprocessingML main namespace. The format text is stored as given, and val is parsed into a
 * NumberingFormat, before the base class processes the tag; child attachment is left to the base
 * class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FormatValueElement extends XmlElement3
{
    public String format;
    public NumberingFormat value;

    public FormatValueElement(int namespace, int element)
    {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child)
    {
        super.attachChild(namespace, element, child);
    }

    public void setValue(NumberingFormat numberFormat)
    {
        value = numberFormat;
    }

    public void setFormat(String s)
    {
        format = s;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        // Lookup is by namespace URI and local name, so an attribute without that namespace is not
        // found.
        String s2 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "format");
        if(s2 != null)
            setFormat(s2);
        s2 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        // NumberingFormat.fromValue may reject text it does not know; a missing attribute keeps the
        // earlier value.
        if(s2 != null)
            setValue(NumberingFormat.fromValue(s2));
        super.startElement(uri, localName, qName, attributes);
    }
}
