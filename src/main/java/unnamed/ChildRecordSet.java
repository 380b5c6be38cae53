/*
 * Holds up to eight typed child elements, filled by attachChild as each child arrives. Children in
 * namespace 0 are matched on their element id and cast into the field for that id. Every other
 * pair goes to XmlElement3's own attachChild. The setters only assign, so a repeated id replaces
 * the earlier child.
 */
package unnamed;

public class ChildRecordSet extends XmlElement3 {
    /**
     * Each field stays null until a child with its id is attached.
     */
    public SoftEdgeEffect softEdgeEffect;
    public BlendContainer blendContainer;
    public XmlElement3 shapeGeometry;
    public FallbackElement18 embeddedElement;
    public ShadowEffect shadowEffect;
    public ArrowHandler arrowHandler;
    public ShadowEffect2 shadowEffect2;
    public RadiusElement radiusElement;

    public ChildRecordSet(int a_uri, int a_localName) {
        super(a_uri, a_localName);
    }

    @Override
    public void attachChild(int a_uri, int a_localName, ChildElement3 a_childObj) {
        // Only namespace 0 is routed here. For example, (0, 926) is stored as shapeGeometry and
        // (0, 1746) as radiusElement. Each cast throws ClassCastException if the child is not of
        // the expected class.
        switch (a_uri) {
        case 0:
            switch (a_localName) {
            case 353:
                this.setSoftEdgeEffect((SoftEdgeEffect) a_childObj);
                return;
            case 856:
                this.setBlendContainer((BlendContainer) a_childObj);
                return;
            case 926:
                this.setShapeGeometry((XmlElement3) a_childObj);
                return;
            case 1041:
                this.setEmbeddedElement((FallbackElement18) a_childObj);
                return;
            case 1359:
                this.setShadowEffect((ShadowEffect) a_childObj);
                return;
            case 1482:
                this.setArrowHandler((ArrowHandler) a_childObj);
                return;
            case 1541:
                this.setShadowEffect2((ShadowEffect2) a_childObj);
                return;
            case 1746:
                this.setRadiusElement((RadiusElement) a_childObj);
                return;
            }
            // An unknown id in namespace 0 leaves the switch here and reaches the superclass call
            // below, so it is not dropped.
            break;
        }
        super.attachChild(a_uri, a_localName, a_childObj);
    }

    public void setShadowEffect(ShadowEffect a_shadowEffect) {
        this.shadowEffect = a_shadowEffect;
    }

    public void setBlendContainer(BlendContainer a_blendContainer) {
        this.blendContainer = a_blendContainer;
    }

    public void setRadiusElement(RadiusElement a_radiusElement) {
        this.radiusElement = a_radiusElement;
    }

    public void setArrowHandler(ArrowHandler a_arrowHandler) {
        this.arrowHandler = a_arrowHandler;
    }

    public void setShadowEffect2(ShadowEffect2 a_shadowEffect2) {
        this.shadowEffect2 = a_shadowEffect2;
    }

    public void setEmbeddedElement(FallbackElement18 a_embeddedElement) {
        this.embeddedElement = a_embeddedElement;
    }

    public void setSoftEdgeEffect(SoftEdgeEffect a_softEdgeEffect) {
        this.softEdgeEffect = a_softEdgeEffect;
    }

    public void setShapeGeometry(XmlElement3 a_shapeGeometry) {
        this.shapeGeometry = a_shapeGeometry;
    }

}
