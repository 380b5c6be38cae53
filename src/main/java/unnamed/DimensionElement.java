/*
 * Reads the len, type and w attributes into public fields, each converted by its own type's
 * fromValue, then passes the event to ElementBase. Child elements get no handling beyond the base.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DimensionElement
    extends ElementBase
{
    public Size          len;
    public Size      w;
    public LineEndType     type;

    public DimensionElement(int rule, int pos)
    {
        super(rule, pos);
    }

    @Override
    public void attachChild(int rule, int pos, ChildElement3 element)
    {
        super.attachChild(rule, pos, element);
    }

    public void setLength(Size value)
    {
        this.len = value;
    }

    public void setWidth(Size value)
    {
        w = value;
    }

    public void setType(LineEndType value)
    {
        type = value;
    }

    @Override
    public void startElement(String uri, String localName, String parent, Attributes attrs)
    {
        // Attributes are read in the order len, type, w, and a missing one leaves its field null.
        // If a fromValue call throws, the later attributes and the base call are skipped.
        String value = attrs.getValue("len");
        if (value != null)
            setLength(Size.fromValue(value));
        value = attrs.getValue("type");
        if (value != null)
            setType(LineEndType.fromValue(value));
        value = attrs.getValue("w");
        if (value != null)
            setWidth(Size.fromValue(value));
        super.startElement(uri, localName, parent, attrs);
    }
}
