package unnamed;

public class SheetPartsHolder
    extends XmlElement3
{

    /**
     * Constructor
     */
    public SheetPartsHolder(int namespaceId, int localId) {
        super(namespaceId, localId);
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void setLinkElement(LinkElement v) {
        this.linkElement = v;
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void setValueContainer(ValueContainer v) {
        this.valueContainer = v;
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void setValueElement37(ValueElement37 v) {
        this.valueElement37 = v;
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void setHslAdjust(HslAdjust v) {
        this.hslAdjust = v;
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void setColorElement3(ColorElement3 v) {
        this.colorElement3 = v;
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void setStyleListElement(StyleListElement v) {
        this.styleListElement = v;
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
        // Each listed id maps to one field, and the last occurrence wins. Unlisted ids are left to
        // the base class.
        switch (namespaceId) {
            case  (0):
                switch (localId) {
                    case (1008):
                        setHslAdjust(((HslAdjust) v));
                        return;

                    case (1479):
                        setValueContainer(((ValueContainer) v));
                        return;

                    case (1635):
                        setValueElement37(((ValueElement37) v));
                        return;

                    case (1637):
                        setLinkElement(((LinkElement) v));
                        return;

                    case (1778):
                        setStyleListElement(((StyleListElement) v));
                        return;

                    case (1847):
                        setColorElement3(((ColorElement3) v));
                        return;

                }
                break;

        }
        super.attachChild(namespaceId, localId, v);
    }

    public LinkElement linkElement;
    public ValueContainer valueContainer;
    public HslAdjust hslAdjust;
    public ColorElement3 colorElement3;
    public StyleListElement styleListElement;
    public ValueElement37 valueElement37;

}
