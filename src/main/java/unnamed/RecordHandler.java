package unnamed;

/**
 * Keeps one reference per known child element id. A later child with the same id replaces the
 * earlier one.
 */
public class RecordHandler
    extends ElementBase
{

    public Element912 element912;
    public Element932 element932;
    public Element957 element957;
    public Element1414 element1414;
    public DocumentSettingsElement documentSettings;
    public Element823 element823;
    public Element487 element487;
    public Element555 element555;
    public Element611 element611;

    public RecordHandler(int winAreaInstance, int schemaInstance) {
        super(winAreaInstance, schemaInstance);
    }

    /**
     * Stores the known child elements; all others are passed to the base class.
     */
    @Override
    public void attachChild(int operation, int iid, ChildElement3 attached) {
        // Only operation 7 is handled here. The child's runtime type must match its id, or the
        // cast throws ClassCastException. Id 1755 goes to documentSettings. Any other operation or
        // id goes to the base class.
        if (operation == 7) {
            switch (iid) {
            case 487:
                setElement487((Element487) attached);
                return;
            case 555:
                setElement555((Element555) attached);
                return;
            case 611:
                setElement611((Element611) attached);
                return;
            case 823:
                setElement823((Element823) attached);
                return;
            case 912:
                setElement912((Element912) attached);
                return;
            case 932:
                setElement932((Element932) attached);
                return;
            case 957:
                setElement957((Element957) attached);
                return;
            case 1414:
                setElement1414((Element1414) attached);
                return;
            case 1755:
                setDocumentSettings((DocumentSettingsElement) attached);
                return;
            default:
                break;
            }
        }

        // Everything didn't fit? Propagate.
        super.attachChild(operation, iid, attached);


    }

    /**
     * Sets the document settings child.
     *
     * @param value allowed object is {@link DocumentSettingsElement }
     *
     */
    public void setDocumentSettings(final DocumentSettingsElement value) {
        this.documentSettings = value;
    }

    /**
     * Sets the child with element id 957.
     *
     * @param value allowed object is {@link Element957 }
     *
     */
    public void setElement957(final Element957 value) {
        this.element957 = value;
    }

    /**
     * Sets the child with element id 487.
     *
     * @param value allowed object is {@link Element487 }
     *
     */
    public void setElement487(final Element487 value) {
        this.element487 = value;
    }


    /**
     * Sets the child with element id 1414.
     *
     * @param value allowed object is {@link Element1414 }
     *
     */
    public void setElement1414(final Element1414 value) {
        this.element1414 = value;
    }

    /**
     * Sets the child with element id 555.
     *
     * @param value allowed object is {@link Element555 }
     *
     */
    public void setElement555(final Element555 value) {
        this.element555 = value;
    }

	/**
	 * Sets the child with element id 611.
	 *
	 * @param value allowed object is {@link Element611 }
	 *
	 */
    public void setElement611(final Element611 value) {
        this.element611 = value;
    }

    /**
     * Sets the child with element id 912.
     *
     * @param value allowed object is {@link Element912 }
     *
     */
    public void setElement912(final Element912 value) {
        this.element912 = value;
    }

    /**
     * Sets the child with element id 932.
     *
     * @param value allowed object is {@link Element932 }
     *
     */
    public void setElement932(final Element932 value) {
        this.element932 = value;
    }

    /**
     * Sets the child with element id 823.
     *
     * @param value allowed object is {@link Element823 }
     *
     */
    public void setElement823(final Element823 value) {
        this.element823 = value;
    }
    

}
