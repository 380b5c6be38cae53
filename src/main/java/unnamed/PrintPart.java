package unnamed;

public class PrintPart
    extends XmlElement3
{

    /**
     * Constructor
     */
    public PrintPart(int namespaceId, int localId) {
        super(namespaceId, localId);
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void setResizableElement(ResizableElement v) {
        this.resizableElement = v;
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void setObjectElement(AnchorInfo v) {
        this.objectElement = v;
    }

    /**
     * Hands a parsed child element to the matching setter.
     * 
     * @param namespaceId The namespace Identifier
     * @param localId The element Identifier
     * @param v The child element
     */
    @Override
    public void attachChild(int namespaceId, int localId, ChildElement3 v) {
        // Only these two local ids in this namespace are kept. A later occurrence replaces an
        // earlier one.
        switch (namespaceId) {
            case  (6):
                switch (localId) {
                    case (413):
                        setResizableElement(((ResizableElement) v));
                        return;

                    case (414):
                        setObjectElement(((AnchorInfo) v));
                        return;

                }
                break;

        }
        super.attachChild(namespaceId, localId, v);
    }

    public ResizableElement resizableElement;
    public AnchorInfo objectElement;

}
