package unnamed;

import org.xml.sax.Attributes;

/**
 * Attribute holder for a transform element. The skew values are parsed into Integers; scale and
 * translate are kept as raw strings.
 */
public class TransformMatrix
        extends XmlElement3
{

    /**
     * Boxed Integer, so null means the "kx" attribute was absent.
     */
    public Integer skewX;
    public Integer skewY;
    public String scaleX;
    public String scaleY;
    public String translateX;
    public String translateY;

    /**
     * @param parentNamespaceId
     *            The local namespace ID to use for this node.
     * @param parentElementId
     *            The local element ID to use for this node.
     */
    public TransformMatrix(int parentNamespaceId, int parentElementId)
    {
        super(parentNamespaceId, parentElementId);
    }

    /**
     * Sets a new value for the translateX field.
     * 
     * @param translateX
     *            The field value.
     */
    public void setTranslateX(String translateX)
    {
        this.translateX = translateX;
    }

    /**
     * Sets a new value for the skewX field.
     * 
     * @param skewX
     *            The field value.
     */
    public void setSkewX(Integer skewX)
    {
        this.skewX = skewX;
    }

    /**
     * Sets a new value for the translateY field.
     * 
     * @param translateY
     *            The field value.
     */
    public void setTranslateY(String translateY)
    {
        this.translateY = translateY;
    }

    /**
     * Sets a new value for the skewY field.
     * 
     * @param skewY
     *            The field value.
     */
    public void setSkewY(Integer skewY)
    {
        this.skewY = skewY;
    }


    /**
     * Adds no child handling of its own; children go to the base class unchanged.
     */
    @Override
    public void attachChild(int nsLocalId, int elemLocalId,
                    ChildElement3 child)
    {
        super.attachChild(nsLocalId, elemLocalId, child);
    }

    /**
     * Sets a new value for the scaleX field.
     * 
     * @param scaleX
     *            The field value.
     */
    public void setScaleX(String scaleX)
    {
        this.scaleX = scaleX;
    }

    /**
     * Sets a new value for the scaleY field.
     * 
     * @param scaleY
     *            The field value.
     */
    public void setScaleY(String scaleY)
    {
        this.scaleY = scaleY;
    }

    /**
     * Short attribute names map to fields as follows: kx and ky give skew, sx and sy give scale,
     * tx and ty give translate. Absent attributes leave their fields unchanged.
     */
    @Override
    public void startElement(String uri, String localName, String name,
                    Attributes atts)
    {
        // Handle the skewX attribute.
        String skewX = atts.getValue("kx");
        // getInteger converts the text; whatever it gives for text that is not a number is stored.
        if (skewX != null)
            this.setSkewX(getInteger(skewX));

        // Handle the skewY attribute.
        String skewY = atts.getValue("ky");
        if (skewY != null)
            this.setSkewY(getInteger(skewY));

        // Handle the scaleX attribute.
        String scaleX = atts.getValue("sx");
        if (scaleX != null)
            this.setScaleX(scaleX);

        // Handle the scaleY attribute.
        String scaleY = atts.getValue("sy");
        if (scaleY != null)
            this.setScaleY(scaleY);

        // Handle the translateX attribute.
        String translateX = atts.getValue("tx");
        if (translateX != null)
            this.setTranslateX(translateX);

        // Handle the translateY attribute.
        String translateY = atts.getValue("ty");
        if (translateY != null)
            this.setTranslateY(translateY);

        // Called after all fields are set, so the base class sees a fully filled object.
        super.startElement(uri, localName, name, atts);
    }
}
