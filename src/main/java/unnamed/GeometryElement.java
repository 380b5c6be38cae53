package unnamed;

/**
 * Element whose single recognised child is a MathFractionElement.
 */
public class GeometryElement extends XmlElement3
{
    /**
     * This will be a math fraction view element.
     */
    public MathFractionElement geometry;

    /**
     * This will set the fraction geometry for this element.
     *
     * @param geometry The geometry.
     * @return Ths returned class does not have a return type.
     */
    public void setGeometry(MathFractionElement geometry)
    {
        this.geometry = geometry;
    }

    /**
     * This is called to handle the child element
     *
     * @param namespaceId The namespace
     * @param nameId The element id
     * @param element    The child element
     * @return The function is created as void.
     */
    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 element)
    {
        // Only element 577 in namespace 16 is stored; all other children go to the superclass.
        if (namespaceId == 16) {
            switch (nameId) {
                case 577:
                    setGeometry((MathFractionElement) element);
                    return;

                default:
                    break;
            }
        }
        super.attachChild(namespaceId, nameId, element);
    }

    /**
     * This is a new constructor xml element class.
     *
     * @param namespaceId The namespace identifier
     * @param elementId   The element identifier
     */
    public GeometryElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
