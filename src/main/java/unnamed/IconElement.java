package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads "iconId" and "iconSet" without a namespace. A missing attribute leaves its field null.
 */
public class IconElement extends ElementBase
{

    public IconElement(int namespace, int localName)
    {
        super(namespace, localName);
    }

    public void attachChild(int namespace, int localName, ChildElement3 child)
    {
        super.attachChild(namespace, localName, child);
    }

    public void setIconId(Long iconId)
    {
        this.iconId = iconId;
    }

    public void setIconSet(String iconSet)
    {
        this.iconSet = iconSet;
    }

    /**
     * iconId is converted with getLong. Both attributes are applied before the base class handles
     * the element.
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    {
        String val_iconId = atts.getValue("iconId");
        if(val_iconId!=null)
            setIconId(getLong(val_iconId));
        String val_iconSet = atts.getValue("iconSet");
        if(val_iconSet!=null)
            setIconSet(val_iconSet);
        super.startElement(namespaceURI, localName, qName, atts);
    }

    public Long iconId;
    public String iconSet;
}
