/*
 * Element object whose startElement copies the optional advise, icon, preferPic and name
 * attributes onto public fields and then lets the base class handle the rest. Boolean attributes
 * go through BooleanParser.valueOf. Every child element is forwarded unchanged to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IconRuleElement extends ElementBase
{
    /* ------------------------- constructors ------------------------- */
    public IconRuleElement(int ns, int tag)
    {
        super(ns, tag);
    }

    /* ----------------------------- methods ----------------------------- */
    public void setAdvise(Boolean a)
    {
        advise = a;
    }

    public void setIcon(Boolean i)
    {
        icon = i;
    }

    public void setPreferPic(Boolean p)
    {
        preferPic = p;
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 obj)
    {
        super.attachChild(ns, tag, obj);
    }

    public void setName(String n)
    {
        name = n;
    }

    /* ----------------------------- members ----------------------------- */
    public Boolean advise;
    /**
     * Boxed Booleans separate an attribute that was never given (null, since its setter is then
     * not called) from one given as true or false.
     */
    public Boolean icon;
    public Boolean preferPic;
    public String name;

    /* ----------------------------- parser ----------------------------- */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
    {
        String v;
        if ((v = atts.getValue("advise")) != null)
            setAdvise(BooleanParser.valueOf(v));
        if ((v = atts.getValue("icon")) != null)
            setIcon(BooleanParser.valueOf(v));
        if ((v = atts.getValue("name")) != null)
            setName(v);
        if ((v = atts.getValue("preferPic")) != null)
            setPreferPic(BooleanParser.valueOf(v));
        // Attributes are stored before control passes to the base class.
        super.startElement(uri, localName, qName, atts);
    }
}
