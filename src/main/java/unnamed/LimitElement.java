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

    public LimitElement(int rule, int pos)
    {
        super(rule, pos);
    }

    @Override
    public void attachChild(int rule, int pos, ChildElement3 element)
    {
        super.attachChild(rule, pos, element);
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
