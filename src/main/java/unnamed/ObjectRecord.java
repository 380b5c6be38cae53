/*
 * Parses a color record from its auto, indexed, rgb, theme and tint attributes. Each field stays
 * null when its attribute is missing, so null means the attribute was not given.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ObjectRecord extends ElementBase
{
    public Boolean auto;
    public byte[] rgb;
    public Long indexed;
    public Double tint;
    public Long theme;
    
    public ObjectRecord(int ns, int id)
    {
        super(ns, id);
    }

    public void setAuto(Boolean auto)
    {
        this.auto = auto;
    }

    public void setRgb(byte[] rgb)
    {
        this.rgb = rgb;
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 s)
    {
        super.attachChild(ns, id, s);
    }

    @Override    
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        final String auto_ATT = attributes.getValue("auto");

        if (auto_ATT != null)
        {
            // The boolean text is turned into a Boolean by BooleanParser.valueOf.
            Boolean has = BooleanParser.valueOf(auto_ATT);

            setAuto(has);
        }

        final String indexed_ATT = attributes.getValue("indexed");

        if (indexed_ATT != null)
        {
            setIndexed(getLong(indexed_ATT));
        }

        final String rgb_ATT = attributes.getValue("rgb");

        if (rgb_ATT != null)
        {
            // The rgb text is read as hex and stored as a byte array through parseHexOrNull.
            setRgb(parseHexOrNull(rgb_ATT));
        }

        final String theme_ATT = attributes.getValue("theme");

        if (theme_ATT != null)
        {
            setTheme(getLong(theme_ATT));
        }

        final String tint_ATT = attributes.getValue("tint");

        if (tint_ATT != null)
        {
            setTint(parseDoubleObject(tint_ATT));
        }

        // Attributes are stored before the base class handles the start tag.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setIndexed(Long indexed)
    {
        this.indexed = indexed;
    }

    public void setTheme(Long theme)
    {
        this.theme = theme;
    }

    public void setTint(Double tint)
    {
        this.tint = tint;
    }
}
