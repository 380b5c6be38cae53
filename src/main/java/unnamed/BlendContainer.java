/*
 * Models an XML element that keeps an optional blend mode, read from its "blend" attribute, and up
 * to six child elements, each in its own public field. While parsing, startElement reads the
 * attribute and then hands off to XmlElement3. attachChild sorts children with prefix 0 by type
 * code into the matching field, and any other child goes to the superclass. Each setter simply
 * overwrites its field, so a later child of the same type replaces an earlier one.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Container for blends.
 * 
 */
public class BlendContainer extends XmlElement3
{
    public BlendMode blend;
    public PictureProperties pictureProperties;
    public HandoutPart hyperlink;
    public EmptyElement emptyElement;
    public LegacyDrawingPart legacyDrawingPart;
    public LineShapeElement lineShapeElement;
    public ReportPartContainer reportPartContainer;

    /**
     * Create a new xml element.
     *
     * @param prefix
     * @param type
     */
    public BlendContainer(int prefix, int type)
    {
        super(prefix, type);
    }
    
    /**
     * @param prefix
     * @param type
     * @param entity
     */
    @Override
    public void attachChild(int prefix, int type, ChildElement3 entity)
    {
        // Only prefix 0 is routed here. Any other prefix, or a type code the switch does not
        // match, falls through to the superclass call below.
        if (prefix == 0)
        {
            switch (type)
            {
                case 347:
                    // Each cast assumes the entity was built for this type code; an entity of
                    // another class throws ClassCastException here.
                    setPictureProperties((PictureProperties) entity);
                    return;

                case 927:
                    setHyperlink((HandoutPart) entity);
                    return;

                case 956:
                    setEmptyElement((EmptyElement) entity);
                    return;

                case 1273:
                    setLegacyDrawingPart((LegacyDrawingPart) entity);
                    return;

                case 1394:
                    setLineShapeElement((LineShapeElement) entity);
                    return;

                case 1748:
                    setReportPartContainer((ReportPartContainer) entity);
                    return;
            }
        }

        super.attachChild(prefix, type, entity);
    }
    
    public void setBlend(BlendMode blend)
    {
        this.blend = blend;
    }
    
    public void setReportPartContainer(ReportPartContainer reportPartContainer)
    {
        this.reportPartContainer = reportPartContainer;
    }
    
    public void setEmptyElement(EmptyElement emptyElement)
    {
        this.emptyElement = emptyElement;
    }
    
    public void setLegacyDrawingPart(LegacyDrawingPart legacyDrawingPart)
    {
        this.legacyDrawingPart = legacyDrawingPart;
    }
    
    public void setPictureProperties(PictureProperties pictureProperties)
    {
        this.pictureProperties = pictureProperties;
    }
    
    public void setLineShapeElement(LineShapeElement lineShapeElement)
    {
        this.lineShapeElement = lineShapeElement;
    }
    
    public void setHyperlink(HandoutPart hyperlink)
    {
        this.hyperlink = hyperlink;
    }

    /**
     * Reads the attributes of the element.
     *
     * @param namespaceURI
     * @param localName
     * @param qName
     * @param attr
     **/
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attr)
    {
        String attrValue;
        /** attributes */
        attrValue = attr.getValue("blend");
        // When the attribute is absent, blend keeps its current value, which is null on a fresh
        // element. The lookup uses the plain name "blend" with no namespace.
        if (attrValue != null)
            setBlend(BlendMode.fromValue(attrValue));
        // The attribute is read before the superclass runs, so blend is already set when the
        // superclass handling takes place.
        super.startElement(namespaceURI, localName, qName, attr);
    }
}
