/*
 * Holds the parsed state of one anchor element. Attributes arrive as SAX attributes in
 * startElement, and child elements arrive through setChild, keyed by a (rule, pos) pair. A
 * matching pair is cast and stored in a public field. Any other pair goes to ElementBase, and so
 * does every attribute event once this class has read its own. The setters only assign, so a later
 * call overwrites an earlier value.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AnchorInfo extends ElementBase
{
    public ConstructedValue                  anchor;
    public HyperlinkElement2 primaryNode;
    public HyperlinkElement2 secondaryNode;
    public Boolean                     hidden;
    public long                        id;
    public String                      name;
    public String                      descr;
    public String                      title;

    public AnchorInfo(int rule, int pos)
    {
        super(rule, pos);
    }

    public void setDescr(String value)
    {
        descr = value;
    }

    @Override
    public void attachChild(int rule, int pos, ChildElement3 element)
    {
        // Only rule 0 with pos 824, 999 or 1000 is stored here. Each cast assumes the caller
        // passes the element type that belongs to that position; a mismatch throws
        // ClassCastException. Any other pair drops through the break to the base call.
        switch (rule)
        {
            case 0:
            {
                switch (pos)
                {
                    case 824:
                        setAnchor((ConstructedValue)element);
                        return;
                    case 999:
                        setPrimaryNode((HyperlinkElement2) element);
                        return;
                    case 1000:
                        setSecondaryNode((HyperlinkElement2) element);
                        return;
                }
                break;
            }
        }
        super.attachChild(rule, pos, element);
    }

    public void setAnchor(ConstructedValue value)
    {
        anchor = value;
    }

    public void setPrimaryNode(HyperlinkElement2 value)
    {
        primaryNode = value;
    }

    public void setHidden(Boolean flag)
    {
        hidden = flag;
    }

    public void setSecondaryNode(HyperlinkElement2 value)
    {
        secondaryNode = value;
    }

    public void setId(long identity)
    {
        id = identity;
    }

    public void setName(String value) {
        name = value;
    }

    public void setTitle(String value)
    {
        title = value;
    }

    @Override
    public void startElement(String uri, String localName, String parent, Attributes attrs)
    {
        // Every attribute is optional, and an absent one leaves its field unchanged (null, or 0
        // for id). A non-numeric id makes Long.parseLong throw NumberFormatException. In that case
        // name, title and the base call are never reached.
        String value = attrs.getValue("descr");
        if (value != null)
            setDescr(value);
        value = attrs.getValue("hidden");
        if (value != null)
            setHidden(BooleanParser.valueOf(value));
        value = attrs.getValue("id");
        if (value != null)
            setId(Long.parseLong(value));
        value = attrs.getValue("name");
        if (value != null)
            setName(value);
        value = attrs.getValue("title");
        if (value != null)
            setTitle(value);
        // The base handler runs last, after this element has stored its own attributes.
        super.startElement(uri, localName, parent, attrs);
    }
}
