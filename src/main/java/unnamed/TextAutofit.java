package unnamed;

import org.xml.sax.Attributes;

/**
 * Attribute holder for text autofit. Both values stay raw strings, with no percentage parsing, and
 * are null when absent.
 */
public class TextAutofit
        extends XmlElement3
{

    public String fontScale;
    public String lnSpcReduction;

    /**
     * Creates a new TextAutofit object.
     * 
     * @param parentNamespaceId
     *            The local namespace ID to use for this node.
     * @param parentElementId
     *            The local element ID to use for this node.
     */
    public TextAutofit(int parentNamespaceId, int parentElementId)
    {
        super(parentNamespaceId, parentElementId);
    }


    /**
     * Adds no child handling; everything goes to the base class.
     */
    @Override
    public void attachChild(int nsLocalId, int elemLocalId,
                    ChildElement3 child)
    {
        super.attachChild(nsLocalId, elemLocalId, child);
    }

    /**
     * Sets a new value for the font scale.
     * 
     * @param fontScale
     *            The font scale.
     */
    public void setFontScale(String fontScale)
    {
        this.fontScale = fontScale;
    }

    /**
     * Sets a new value of the line space reduction.
     * 
     * @param lnSpcReduction
     *            The line space reduction.
     */
    public void setLnSpcReduction(String lnSpcReduction)
    {
        this.lnSpcReduction = lnSpcReduction;
    }

    /**
     * The attribute names are camel-case and matched exactly, unlike the lowercase names used by
     * other elements.
     */
    @Override
    public void startElement(String uri, String localName, String name,
                    Attributes atts)
    {
        // Handle the font scale.
        String fontScale = atts.getValue("fontScale");

        if (fontScale != null)
            this.setFontScale(fontScale);

        // Handle the line space reduction.
        String lnSpcReduction = atts.getValue("lnSpcReduction");

        if (lnSpcReduction != null)
            this.setLnSpcReduction(lnSpcReduction);

        // Called after the fields are set.
        super.startElement(uri, localName, name, atts);
    }
}
