/*
 * Collects the typed children of one XML element as they are attached during parsing. attachChild
 * maps group 2 plus a flags code to one of seven public fields and casts the child to that field's
 * type. Other groups and unknown codes go to XmlElement3. Fields stay null until their child
 * arrives, and a repeated code overwrites the earlier child.
 */
package unnamed;

public class BodyContainer extends XmlElement3 {

    public ProtectionFlags drawing;

    public ControlProperties2 tableProps;

    public Hyperlink2 hyperlink;

    public PointPosition paragraphProps;

    public MacroElement2 runProps;

    public MultiChildElement4 bookmark;

    public ExtentElement text14;

    public BodyContainer(int group, int index) {
        super(group, index);
    }

    /**
     * The cast follows the code, so a child whose runtime type differs from the type its code
     * expects throws ClassCastException. Each matched case returns, so the superclass does not
     * also receive the child.
     */
    @Override
    public void attachChild(int group, int flags, ChildElement3 value) {
        if (group == 2) {
            switch (flags) {
                case 1755:
                    setDrawing((ProtectionFlags)value);
                    return;
                case 1414:
                    setHyperlink((Hyperlink2)value);
                    return;
                case 611:
                    setTableProps((ControlProperties2)value);
                    return;
                case 912:
                    setParagraphProps((PointPosition)value);
                    return;
                case 932:
                    setRunProps((MacroElement2)value);
                    return;
                case 823:
                    setText((ExtentElement) value);
                    return;
                case 957:
                    setBookmark((MultiChildElement4)value);
                    return;
            }
        }

        // Handles every child whose group or code is not matched above.
        super.attachChild(group, flags, value);
    }

    /**
     * @param drawing the drawing to set
     */
    public void setDrawing(ProtectionFlags drawing) {
        this.drawing = drawing;
    }

    /**
     * @param tableProps the tableProps to set
     */
    public void setTableProps(ControlProperties2 tableProps) {
        this.tableProps = tableProps;
    }

    /**
     * @param hyperlink the hyperlink to set
     */
    public void setHyperlink(Hyperlink2 hyperlink) {
        this.hyperlink = hyperlink;
    }

    /**
     * @param paragraphProps the paragraphProps to set
     */
    public void setParagraphProps(PointPosition paragraphProps) {
        this.paragraphProps = paragraphProps;
    }

    /**
     * @param runProps the runProps to set
     */
    public void setRunProps(MacroElement2 runProps) {
        this.runProps = runProps;
    }

    public void setBookmark(MultiChildElement4 bookmark) {
        this.bookmark = bookmark;
    }

    /**
     * The setter is named setText, but it fills the field text14; code 823 routes here.
     */
    public void setText(ExtentElement text) {
        this.text14 = text;
    }
}
