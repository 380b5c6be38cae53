/*
 * XML element node that, in namespace 24, keeps child 420 as the text body and child 824 as shape
 * properties; all other children go to the base class.
 */
package unnamed;

public class ShapeContainerNode
    extends XmlElement3
{

    public VarScaleElement textBody;
    public ListItemHolder shapeProperties;

    public ShapeContainerNode(int namespaceId, int localId) {
        super(namespaceId, localId);
    }

    public void setTextBody(VarScaleElement textBody) {
        this.textBody = textBody;
    }

    public void setShapeProperties(ListItemHolder shapeProperties) {
        this.shapeProperties = shapeProperties;
    }

    public void attachChild(int namespaceId, int localId, ChildElement3 childElement) {
        if (namespaceId == 24) {
            switch (localId) {
                case 420:
                    setTextBody(((VarScaleElement) childElement));
                    return;
                case 824:
                    setShapeProperties(((ListItemHolder) childElement));
                    return;
            }
        }
        super.attachChild(namespaceId, localId, childElement);
    }

    /**
     * Only child 824 is built here. A 420 child comes from the base class, and attachChild later
     * casts it to VarScaleElement.
     */
    public ChildElement3 createChild(int namespaceId, int localId) {
        if (namespaceId == 24) {
            switch (localId) {
                case 824:
                    return new ListItemHolder(namespaceId, localId);
            }
        }
        return super.createChild(namespaceId, localId);
    }

}
