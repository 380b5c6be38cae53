/*
 * An XML element that keeps up to eight kinds of child, each in its own public field. attachChild
 * matches a child by namespace 0 and element id, casts it to that field's class and stores it
 * through the matching setter. Any other namespace or id goes to the base element.
 */
package unnamed;

public class MultiChildElement2 extends XmlElement3
{
    public PictureProperties pictureProperties;
    public FillStyle fillStyle;
    public ChildRecordSet childRecordSet;
    public HandoutPart hyperlink;
    public EmptyElement emptyElement;
    public LegacyDrawingPart legacyDrawingPart;
    public LineShapeElement lineShapeElement;
    public ReportPartContainer reportPartContainer;
    
    public MultiChildElement2(final int namespaceId, final int elementId) {
        super(namespaceId, elementId);
    }
    
    @Override
    public void attachChild(final int namespaceId, final int elementId, final ChildElement3 childNode) {
        // Only namespace 0 is routed here. The same id under another namespace falls through to
        // super.
        if (namespaceId == 0) {
            switch (elementId) {
                // Each cast assumes the child object built for this id has the field's class. A
                // mismatch throws ClassCastException instead of falling back to super.
                case 347: {
                    // A second child with the same id replaces the first, so only the last one
                    // attached is kept.
                    this.setPictureProperties((PictureProperties)childNode);
                    return;
                }
                case 927: {
                    // Id 927 is stored in the field named hyperlink, whose type is HandoutPart.
                    this.setHyperlink((HandoutPart)childNode);
                    return;
                }
                case 772: {
                    this.setFillStyle((FillStyle)childNode);
                    return;
                }
                case 774: {
                    this.setChildRecordSet((ChildRecordSet)childNode);
                    return;
                }
                case 956: {
                    this.setEmptyElement((EmptyElement)childNode);
                    return;
                }
                case 1748: {
                    this.setReportPartContainer((ReportPartContainer)childNode);
                    return;
                }
                case 1394: {
                    this.setLineShapeElement((LineShapeElement)childNode);
                    return;
                }
                case 1273: {
                    this.setLegacyDrawingPart((LegacyDrawingPart)childNode);
                    return;
                }
            }
        }
        // Reached for every namespace other than 0 and for ids not listed above, so the base
        // element's handling is kept for them.
        super.attachChild(namespaceId, elementId, childNode);
    }
    
    /**
     * The setters store the value as given, null included, with no check. attachChild relies on
     * them.
     */
    public void setLegacyDrawingPart(final LegacyDrawingPart legacyDrawingPart) {
        this.legacyDrawingPart = legacyDrawingPart;
    }
    
    public void setEmptyElement(final EmptyElement emptyElement) {
        this.emptyElement = emptyElement;
    }
    
    public void setPictureProperties(final PictureProperties pictureProperties) {
        this.pictureProperties = pictureProperties;
    }
    
    public void setLineShapeElement(final LineShapeElement lineShapeElement) {
        this.lineShapeElement = lineShapeElement;
    }
    
    public void setChildRecordSet(final ChildRecordSet childRecordSet) {
        this.childRecordSet = childRecordSet;
    }
    
    public void setFillStyle(final FillStyle fillStyle) {
        this.fillStyle = fillStyle;
    }
    
    public void setReportPartContainer(final ReportPartContainer reportPartContainer) {
        this.reportPartContainer = reportPartContainer;
    }
    
    public void setHyperlink(final HandoutPart hyperlink) {
        this.hyperlink = hyperlink;
    }
}
