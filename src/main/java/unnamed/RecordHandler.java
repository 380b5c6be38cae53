package unnamed;

/**
 * Keeps one reference per known child element id. A later child with the same id replaces the
 * earlier one.
 */
public class RecordHandler
    extends ElementBase
{

    public ColumnFilterElement from;
    public StyleElement4 graphicFrame;
    public ParentElement grpSp;
    public MacroElement pic;
    public DocumentSettingsElement sp;
    public ExtentElement ext;
    public DrawingPart clientData;
    public ShapeStylePart contentPart;
    public PublishedMacro cxnSp;

    public RecordHandler(int winAreaInstance, int schemaInstance) {
        super(winAreaInstance, schemaInstance);
    }

    /**
     * Stores the known child elements; all others are passed to the base class.
     */
    @Override
    public void attachChild(int operation, int iid, ChildElement3 attached) {
        // Only operation 7 is handled here. The child's runtime type must match its id, or the
        // cast throws ClassCastException. Id 1755 goes to sp. Any other operation or
        // id goes to the base class.
        if (operation == 7) {
            switch (iid) {
            case 487:
                setClientData((DrawingPart) attached);
                return;
            case 555:
                setContentPart((ShapeStylePart) attached);
                return;
            case 611:
                setCxnSp((PublishedMacro) attached);
                return;
            case 823:
                setExt((ExtentElement) attached);
                return;
            case 912:
                setFrom((ColumnFilterElement) attached);
                return;
            case 932:
                setGraphicFrame((StyleElement4) attached);
                return;
            case 957:
                setGrpSp((ParentElement) attached);
                return;
            case 1414:
                setPic((MacroElement) attached);
                return;
            case 1755:
                setSp((DocumentSettingsElement) attached);
                return;
            default:
                break;
            }
        }

        // Everything didn't fit? Propagate.
        super.attachChild(operation, iid, attached);


    }

    /**
     * Sets the child with element id 1755.
     *
     * @param value allowed object is {@link DocumentSettingsElement }
     *
     */
    public void setSp(final DocumentSettingsElement value) {
        this.sp = value;
    }

    /**
     * Sets the child with element id 957.
     *
     * @param value allowed object is {@link ParentElement }
     *
     */
    public void setGrpSp(final ParentElement value) {
        this.grpSp = value;
    }

    /**
     * Sets the child with element id 487.
     *
     * @param value allowed object is {@link DrawingPart }
     *
     */
    public void setClientData(final DrawingPart value) {
        this.clientData = value;
    }


    /**
     * Sets the child with element id 1414.
     *
     * @param value allowed object is {@link MacroElement }
     *
     */
    public void setPic(final MacroElement value) {
        this.pic = value;
    }

    /**
     * Sets the child with element id 555.
     *
     * @param value allowed object is {@link ShapeStylePart }
     *
     */
    public void setContentPart(final ShapeStylePart value) {
        this.contentPart = value;
    }

	/**
	 * Sets the child with element id 611.
	 *
	 * @param value allowed object is {@link PublishedMacro }
	 *
	 */
    public void setCxnSp(final PublishedMacro value) {
        this.cxnSp = value;
    }

    /**
     * Sets the child with element id 912.
     *
     * @param value allowed object is {@link ColumnFilterElement }
     *
     */
    public void setFrom(final ColumnFilterElement value) {
        this.from = value;
    }

    /**
     * Sets the child with element id 932.
     *
     * @param value allowed object is {@link StyleElement4 }
     *
     */
    public void setGraphicFrame(final StyleElement4 value) {
        this.graphicFrame = value;
    }

    /**
     * Sets the child with element id 823.
     *
     * @param value allowed object is {@link ExtentElement }
     *
     */
    public void setExt(final ExtentElement value) {
        this.ext = value;
    }
    

}
