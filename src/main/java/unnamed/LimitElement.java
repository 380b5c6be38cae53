/*
 * Keeps the lim attribute as raw text, with no parsing or checking, and otherwise behaves as
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LimitElement
    extends ElementBase
{
    public String lim;

    public LimitElement(int namespaceId, int nameId)
    {
        super(namespaceId, nameId);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 element)
    {
        super.attachChild(namespaceId, nameId, element);
    }

    public void setLimit(String value)
    {
        lim = value;
    }

    @Override
    public void startElement(String uri, String localName, String parent, Attributes attrs)
    {
        // A missing lim leaves the field null. The base startElement runs afterward in either
        // case.
        String value = attrs.getValue("lim");
        if (value != null)
            setLimit(value);
        super.startElement(uri, localName, parent, attrs);
    }
}
