/*
 * DrawingML element that holds one child of tag 1484 (a Gradient, the path command it wraps);
 * the drawing parser collects the chart ids under it like those of ElementHolder.
 */
package unnamed;

public class BaseHandlerImpl extends XmlElement3 {
    public Gradient handler;

    public BaseHandlerImpl(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0 && elementId == 1484) {
            setHandler((Gradient) child);
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }

    public void setHandler(Gradient handler) {
        this.handler = handler;
    }
}
