/*
 * Handles shape properties in namespace 24. addChild stores six child handlers in one field per
 * tag id. createChild builds a SlideListElement for tag 824, so the transformChild cast gets the
 * type it expects. All other tags and namespaces are left to the base class.
 */
package unnamed;

public class ShapePropertiesElement extends ElementBase {

    // 2. Children
    public RelationshipElement fillChild;
    /**
     * Each child field keeps the last handler for its tag and stays null when the child is absent.
     */
    public PresentationSettings effectChild;
    public SlideListElement transformChild;
    public PresentationPrintElement geometryChild;
    public ChildContainer2 lineChild;
    public PictureOptions sceneChild;

    public ShapePropertiesElement(int namespace, int tagId) {
        super(namespace, tagId);
    }

    @Override
    public void attachChild(int namespace, int tagId, ChildElement3 handler) {
        switch (namespace) {
            case 24: {
                switch (tagId) {
                    // Cases match by exact id, whatever their order in the switch. A handler of
                    // the wrong class for a listed tag throws ClassCastException.
                    case 495: {
                        this.setLineChild((ChildContainer2) handler);
                        break;
                    }
                    case 1009: {
                        this.setFillChild((RelationshipElement) handler);
                        break;
                    }
                    case 1470: {
                        this.setGeometryChild((PresentationPrintElement) handler);
                        break;
                    }
                    case 1700: {
                        this.setEffectChild((PresentationSettings) handler);
                        break;
                    }
                    case 824: {
                        this.setTransformChild((SlideListElement) handler);
                        break;
                    }
                    case 2050: {
                        this.setSceneChild((PictureOptions) handler);
                        break;
                    }
                    default: {
                        super.attachChild(namespace, tagId, handler);
                    }
                }
                // This break keeps a handled child from falling through to the outer default and
                // the base class.
                break;
            }
            default: {
                super.attachChild(namespace, tagId, handler);
            }
        }
    }

    @Override
    public ChildElement3 createChild(int namespace, int tagId) {
        // Only tag 824 gets a dedicated instance here. The other five tags rely on the base class
        // producing handlers of the types addChild casts to.
        switch (namespace) {
            case 24: {
                switch (tagId) {
                    case 824: {
                        return new SlideListElement(namespace, tagId);
                    }
                    default: {
                        return super.createChild(namespace, tagId);
                    }
                }
            }
            default: {
                return super.createChild(namespace, tagId);
            }
        }
    }

    // Child setters
    public void setSceneChild(PictureOptions handler) {
        this.sceneChild = handler;
    }

    public void setLineChild(ChildContainer2 handler) {
        this.lineChild = handler;
    }

    public void setGeometryChild(PresentationPrintElement handler) {
        this.geometryChild = handler;
    }

    public void setFillChild(RelationshipElement handler) {
        this.fillChild = handler;
    }

    public void setTransformChild(SlideListElement handler) {
        this.transformChild = handler;
    }

    public void setEffectChild(PresentationSettings handler) {
        this.effectChild = handler;
    }
}
