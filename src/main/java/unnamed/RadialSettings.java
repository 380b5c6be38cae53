package unnamed;

import org.xml.sax.Attributes;

/**
 * Holds the spokes count read from the element's attributes.
 */
public class RadialSettings extends XmlElement3
{
    public RadialSettings(int ns, int id)
    {
        super(ns, id);
    }

    /**
     * Adds no child handling of its own; all children go to the base class.
     */
    @Override
    public void attachChild(int ns, int id, ChildElement3 child)
    {
        super.attachChild(ns, id, child);
    }

    /**
     * Sets the number of spokes
     */
    public void setSpokes(Long value)
    {
        this.spokes = value;
    }

    /**
     * Null when the "spokes" attribute is absent.
     */
    public Long spokes;

    /**
     * This is called at start when a new element starts.
     * <p/>
     * This allows the object to keep track of the meaning of child properties.
     * <p/>
     * Attrs contains all the attributes in force at this point.
     * <p/>
     */
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)
    {
        String val;

        val = attrs.getValue("spokes");
        // The attribute is optional, so a missing one leaves spokes unchanged.
        if(val!=null)
            this.setSpokes(this.getLong(val));

        // Base processing runs after spokes is stored.
        super.startElement(namespaceURI, localName, qName, attrs);
    }
}
