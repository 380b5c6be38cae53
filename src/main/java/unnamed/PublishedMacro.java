package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads a published macro from XML. The child elements fill frame, style and border, and the
 * attributes fill published and macro.
 */
public class PublishedMacro extends XmlElement3
{
    public ShapePropertyElement frame;
    public Boolean published;
    public ChartRefs style;
    public String macro;
    public ModuleHandler border;

    public PublishedMacro(int i, int j)
    {
        super(i, j);
    }

    /**
     * Sets the value of the macro property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMacro(String value) {
        this.macro = value;
    }


    @Override
    public void readTag(int i, int j, ChildElement3 xmldata)
    {
        // Only namespace 7 tags 1314, 1807 and 1760 are stored here. Everything else goes to the
        // superclass.
        if (i == 7)
        {
            switch (j)
            {
            case 1314: 
                setBorder((ModuleHandler)xmldata);
                return;
            case 1807: 
                setStyle((ChartRefs)xmldata);
                return;
            case 1760: 
                setFrame((ShapePropertyElement)xmldata);
                return;

            default:
                break;
            }
        }
        super.readTag(i, j, xmldata);
    }

    /**
     * Sets the value of the border property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModuleHandler }
     *     
     */
    public void setBorder(ModuleHandler value) {
        this.border = value;
    }

    /**
     * Sets the value of the style property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChartRefs }
     *     
     */
    public void setStyle(ChartRefs value) {
        this.style = value;
    }

    /**
     * Sets the value of the frame property.
     * 
     * @param value
     *     allowed object is
     *     {@link ShapePropertyElement }
     *     
     */
    public void setFrame(ShapePropertyElement value) {
        this.frame = value;
    }

    /**
     * Sets the value of the published property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPublished(Boolean value) {
        this.published = value;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        // A missing attribute leaves the field unchanged rather than clearing it.
        String s3 = attributes.getValue("fPublished");
        if (s3 != null)
            setPublished(BooleanParser.valueOf(s3));
        String s4 = attributes.getValue("macro");
        if (s4 != null)
            setMacro(s4);
        // Attributes are read before the superclass handles the element.
        super.startElement(s, s1, s2, attributes);
    }
}
