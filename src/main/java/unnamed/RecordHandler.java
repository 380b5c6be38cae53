package unnamed;

/**
 * Keeps one reference per known child element id. A later child with the same id replaces the
 * earlier one.
 */
public class RecordHandler
    extends ElementBase
{

    public ColumnFilterElement element912;
    public StyleElement4 element932;
    public ParentElement element957;
    public MacroElement element1414;
    public DocumentSettingsElement documentSettings;
    public ExtentElement element823;
    public DrawingPart element487;
    public ShapeStylePart element555;
    public PublishedMacro element611;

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
                setElement487((DrawingPart) attached);
                return;
            case 555:
                setElement555((ShapeStylePart) attached);
                return;
            case 611:
                setElement611((PublishedMacro) attached);
                return;
            case 823:
                setElement823((ExtentElement) attached);
                return;
            case 912:
                setElement912((ColumnFilterElement) attached);
                return;
            case 932:
                setElement932((StyleElement4) attached);
                return;
            case 957:
                setElement957((ParentElement) attached);
                return;
            case 1414:
                setElement1414((MacroElement) attached);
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
     * @param value allowed object is {@link ParentElement }
     *
     */
    public void setElement957(final ParentElement value) {
        this.element957 = value;
    }

    /**
     * Sets the child with element id 487.
     *
     * @param value allowed object is {@link DrawingPart }
     *
     */
    public void setElement487(final DrawingPart value) {
        this.element487 = value;
    }


    /**
     * Sets the child with element id 1414.
     *
     * @param value allowed object is {@link MacroElement }
     *
     */
    public void setElement1414(final MacroElement value) {
        this.element1414 = value;
    }

    /**
     * Sets the child with element id 555.
     *
     * @param value allowed object is {@link ShapeStylePart }
     *
     */
    public void setElement555(final ShapeStylePart value) {
        this.element555 = value;
    }

	/**
	 * Sets the child with element id 611.
	 *
	 * @param value allowed object is {@link PublishedMacro }
	 *
	 */
    public void setElement611(final PublishedMacro value) {
        this.element611 = value;
    }

    /**
     * Sets the child with element id 912.
     *
     * @param value allowed object is {@link ColumnFilterElement }
     *
     */
    public void setElement912(final ColumnFilterElement value) {
        this.element912 = value;
    }

    /**
     * Sets the child with element id 932.
     *
     * @param value allowed object is {@link StyleElement4 }
     *
     */
    public void setElement932(final StyleElement4 value) {
        this.element932 = value;
    }

    /**
     * Sets the child with element id 823.
     *
     * @param value allowed object is {@link ExtentElement }
     *
     */
    public void setElement823(final ExtentElement value) {
        this.element823 = value;
    }
    

}
