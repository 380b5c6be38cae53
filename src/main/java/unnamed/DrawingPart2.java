package unnamed;

public class DrawingPart2
    extends XmlElement3
{

    /**
     * Constructor
     */
    public DrawingPart2(int namespaceId, int localId) {
        super(namespaceId, localId);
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
        // The two listed ids are stored in single fields, so repeats overwrite. Other ids go to
        // the base class.
        switch (namespaceId) {
            case  (16):
                switch (localId) {
                    case (380):
                        setStyledElement(((StyledElement) v));
                        return;

                    case (766):
                        setElementContainer(((ElementContainer) v));
                        return;

                }
                break;

        }
        super.attachChild(namespaceId, localId, v);
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void setStyledElement(StyledElement v) {
        this.styledElement = v;
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void setElementContainer(ElementContainer v) {
        this.elementContainer = v;
    }

    public StyledElement styledElement;
    public ElementContainer elementContainer;

}
