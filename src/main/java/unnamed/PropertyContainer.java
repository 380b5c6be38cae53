/*
 * Routes child elements into eleven typed public slots, choosing the slot from the id pair that
 * the builder passes to addChild. A recognised pair is cast to its slot's type and stored through
 * a setter. Every other pair, including unknown ids under 28, goes to ElementBase.addChild. Slots
 * stay null until a child of their kind appears.
 */
package unnamed;

public class PropertyContainer extends ElementBase {
    /**
     * Each slot holds only the most recent child of its kind. A repeated element replaces the
     * earlier one instead of accumulating.
     */
    public MarkupElement17 fillChild;
    public CollectionElement2 lineChild;
    public MarkupElement58 effectChild;
    public CountedList4 pictureChild;
    public CountElement connectorChild;
    public CountedListHandler4 geometryChild;
    public ChildListHandler2 formatChild;
    public MarkupElement129 tableChild;
    public CountedListHandler textChild;
    public MarkupElement186 groupChild;
    public MarkupElement309 extensionChild;

    public PropertyContainer(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 iXmlElement) {
        // Each cast assumes the builder created the matching class for that id pair. Any other
        // object arriving with those ids throws ClassCastException here.
        switch (i) {
            case 28:
                switch (i2) {
                    case 374:
                        setFillChild((MarkupElement17) iXmlElement);
                        return;
                    case 456:
                        setTextChild((CountedListHandler) iXmlElement);
                        return;
                    case 457:
                        setLineChild((CollectionElement2) iXmlElement);
                        return;
                    case 460:
                        setGeometryChild((CountedListHandler4) iXmlElement);
                        return;
                    case 521:
                        setEffectChild((MarkupElement58) iXmlElement);
                        return;
                    case 763:
                        setPictureChild((CountedList4) iXmlElement);
                        return;
                    case 824:
                        setFormatChild((ChildListHandler2) iXmlElement);
                        return;
                    case 861:
                        setConnectorChild((CountElement) iXmlElement);
                        return;
                    case 885:
                        setTableChild((MarkupElement129) iXmlElement);
                        return;
                    case 1302:
                        setGroupChild((MarkupElement186) iXmlElement);
                        return;
                    case 1865:
                        setExtensionChild((MarkupElement309) iXmlElement);
                        return;
                    // This break only leaves the inner switch. Outer case 28 has nothing after it,
                    // so control falls into the outer default and unrecognised ids under 28 still
                    // reach the base class.
                    default:
                        break;
                }
            default:
                super.attachChild(i, i2, iXmlElement);
                return;
        }
    }

    /**
     * The setters only assign, with no checks. Passing null clears the slot.
     */
    public void setConnectorChild(CountElement connectorChild) {
        this.connectorChild = connectorChild;
    }

    public void setTextChild(CountedListHandler textChild) {
        this.textChild = textChild;
    }

    public void setPictureChild(CountedList4 pictureChild) {
        this.pictureChild = pictureChild;
    }

    public void setEffectChild(MarkupElement58 effectChild) {
        this.effectChild = effectChild;
    }

    public void setLineChild(CollectionElement2 lineChild) {
        this.lineChild = lineChild;
    }

    public void setFillChild(MarkupElement17 fillChild) {
        this.fillChild = fillChild;
    }

    public void setTableChild(MarkupElement129 tableChild) {
        this.tableChild = tableChild;
    }

    public void setExtensionChild(MarkupElement309 extensionChild) {
        this.extensionChild = extensionChild;
    }

    public void setGeometryChild(CountedListHandler4 geometryChild) {
        this.geometryChild = geometryChild;
    }

    public void setFormatChild(ChildListHandler2 formatChild) {
        this.formatChild = formatChild;
    }

    public void setGroupChild(MarkupElement186 groupChild) {
        this.groupChild = groupChild;
    }
}
