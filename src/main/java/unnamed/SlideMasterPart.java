/*
 * Stores one parsed element's dpi and rotWithShape attributes and four kinds of child element.
 * startElement reads the two attributes before the base class sees the tag, and handleChild routes
 * namespace-0 children by element id into single fields.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SlideMasterPart extends ElementBase
{
    public TransformTag lineProps;
    public EmbedContainer fillProps;
    /**
     * Boxed types let null mean the attribute never appeared.
     */
    public Long dpi;
    public GeometryElement shapeGeometry;
    public Boolean rotWithShape;
    public RangeElement3 graphicData;
    
    public SlideMasterPart(final int n, final int n2) {
        super(n, n2);
    }
    
    /**
     * Ids 346, 1777, 1933 and 1797 in namespace 0 set fillProps, shapeGeometry, lineProps and
     * graphicData. A repeat replaces the earlier child, and other ids or namespaces fall through
     * to ElementBase.
     */
    @Override
    public void attachChild(final int n, final int n2, final ChildElement3 childElement3) {
        Label_0161: {
            if (n != 0) {
                break Label_0161;
            }
            switch (n2) {
                default: {
                    break Label_0161;
                }
                case 346: {
                    this.setFillProps((EmbedContainer)childElement3);
                    return;
                }
                case 1777: {
                    this.setShapeGeometry((GeometryElement)childElement3);
                    return;
                }
                case 1933: {
                    this.setLineProps((TransformTag)childElement3);
                    return;
                }
                case 1797: {
                    this.setGraphicData((RangeElement3)childElement3);
                    return;
                }
            }
        }
        super.attachChild(n, n2, childElement3);
    }
    
    public void setFillProps(final EmbedContainer fillProps) {
        this.fillProps = fillProps;
    }
    
    public void setShapeGeometry(final GeometryElement shapeGeometry) {
        this.shapeGeometry = shapeGeometry;
    }
    
    public void setLineProps(final TransformTag lineProps) {
        this.lineProps = lineProps;
    }
    
    public void setGraphicData(final RangeElement3 graphicData) {
        this.graphicData = graphicData;
    }
    
    public void setRotWithShape(final Boolean rotWithShape) {
        this.rotWithShape = rotWithShape;
    }
    
    public void setDpi(final Long dpi) {
        this.dpi = dpi;
    }
    
    /**
     * Both attributes are read without a namespace: dpi goes through the inherited getLong and
     * rotWithShape through BooleanParser.valueOf. A missing attribute leaves its field unchanged.
     */
    @Override
    public void startElement(final String s, final String s2, final String s3, final Attributes attributes) {
        String value;
        if ((value = attributes.getValue("dpi")) != null) {
            this.setDpi(this.getLong(value));
        }
        if ((value = attributes.getValue("rotWithShape")) != null) {
            this.setRotWithShape(BooleanParser.valueOf(value));
        }
        super.startElement(s, s2, s3, attributes);
    }
}
