/*
 * Parses an element that stores the unqualified colors attribute as raw text and the ext attribute
 * from the VML namespace as an AccessMode. Every child goes to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ColorsContainerElement extends ElementBase
{
    private static final String ext_ATT_NS = "urn:schemas-microsoft-com:vml";
    public AccessMode ext;
    public String colors;
    
    public ColorsContainerElement(int ns, int id)
    {
        super(ns, id);
    }
    
    @Override
    public void attachChild(int ns, int id, ChildElement3 child)
    {
        super.attachChild(ns, id, child);
    }

    public void setExt(AccessMode ext)
    {
        this.ext = ext;
    }

    @Override	
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        final String colors_ATT = attributes.getValue("colors");

        if (colors_ATT != null)
        {
            setColors(colors_ATT);
        }

        // ext is read only when it is qualified with the VML namespace.
        final String ext_ATT = attributes.getValue(ext_ATT_NS, "ext");

        if (ext_ATT != null)
        {
            setExt(AccessMode.fromValue(ext_ATT));
        }

        // Attributes are applied before the base class handles the start tag.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setColors(String colors)
    {
        this.colors = colors;
    }
}
