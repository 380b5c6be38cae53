/*
 * The group shape properties child that ShapeContainer5 keeps: its transform (xfrm, with the child
 * offset and extent) and its gradient fill.
 */
package unnamed;

public class Styles extends XmlElement3 {

    public TransformElement xfrm;
    public HandoutPart fill;

    public Styles(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int elementId) {
        // xfrm of the main namespace is also the transform effect; here it is the 2D transform.
        if (namespaceId == 0 && elementId == 2089) {
            return new TransformElement(namespaceId, elementId);
        }
        return super.createChild(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0) {
            switch (elementId) {
                case 2089: xfrm = (TransformElement) child; return;
                case 927: fill = (HandoutPart) child; return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
