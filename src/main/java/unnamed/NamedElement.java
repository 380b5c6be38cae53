/*
 * Keeps the attribute with qualified name "name", if present, before passing the element on to
 * ElementBase. Children get no handling of their own and go straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedElement extends ElementBase
{
    public String name;

    public NamedElement(int uri, int localName)
    {
        super(uri, localName);
    }

    @Override
    public void attachChild(int child_uri, int localName, ChildElement3 o)
    {
        super.attachChild(child_uri, localName, o);
    }

    public void setName(String value)
    {
        this.name = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
    {
        String name = atts.getValue("name");
        if (name != null)
        {
            setName(name);
        }
        super.startElement(uri, localName, qName, atts
        );
    }
}
