/*
 * Collects three typed children of a parsed element. Ids 1640, 1641 and 1642 in namespace 35 go to
 * shapeProperties, lineProperties and fillProperties; all other children go to the base class. A
 * repeated child replaces the one stored before it.
 */
package unnamed;

public class ShapeContainer extends ElementBase {
    public ChildContainer shapeProperties;
    public MarkupElement558 lineProperties;
    public ContainerElement fillProperties;
    
    public ShapeContainer(final int name, final int value) {
        super(name, value);
    }
    
    @Override
    public void attachChild(final int namespace, final int name, final ChildElement3 value) {
        if (namespace == 35) {
            switch (name) {
                case 1640: {
                    this.setShapeProperties((ChildContainer)value);
                    return;
                }
                case 1641: {
                    this.setLineProperties((MarkupElement558)value);
                    return;
                }
                case 1642: {
                    this.setFillProperties((ContainerElement)value);
                    return;
                }
            }
        }
        super.attachChild(namespace, name, value);
    }
    
    public void setShapeProperties(final ChildContainer shapeProperties) {
        this.shapeProperties = shapeProperties;
    }
    
    public void setLineProperties(final MarkupElement558 lineProperties) {
        this.lineProperties = lineProperties;
    }
    
    public void setFillProperties(final ContainerElement fillProperties) {
        this.fillProperties = fillProperties;
    }
    
    @Override
    public ChildElement3 createChild(final int namespaceId, final int elementId) {
        // Only 1640 gets a specific ChildContainer here; 1641 and 1642 are built by
        // ElementBase.createChild, and addChild casts whatever that returns to MarkupElement558 or
        // ContainerElement.
        if (namespaceId == 35) {
            switch (elementId) {
                case 1640: {
                    return new ChildContainer(namespaceId, elementId);
                }
            }
        }
        return super.createChild(namespaceId, elementId);
    }
}
