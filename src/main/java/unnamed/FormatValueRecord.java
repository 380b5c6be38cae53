/*
 * Captures two text children of group 22: element 179 becomes value and element 68 becomes format,
 * each read through getText on the child. Other children go to the base class.
 */
package unnamed;

public class FormatValueRecord
        extends ElementBase {
    public FormatValueRecord(int groupId, int elementId) {
        super(groupId, elementId);
    }

    @Override
    public void attachChild(int groupId, int elementId, ChildElement3 child) {
        if (groupId == 22) {
            switch (elementId) {
                default:
                    break;
                case 179:
                    // A later child with the same id overwrites the earlier text. The cast
                    // requires the child to be an ElementBase.
                    this.setValue(((ElementBase) child).getText());
                    return;
                case 68:
                    this.setFormat(((ElementBase) child).getText());
                    return;
            }
        }
        super.attachChild(groupId, elementId, child);
    }

    public void setFormat(String string) {
        this.format = string;
    }

    public void setValue(String string) {
        this.value = string;
    }

    public String value;
    public String format;
}
