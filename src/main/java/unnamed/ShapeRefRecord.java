/*
 * Keeps one layout child: a part 16, type 0x241 child is cast to PivotTable and stored, replacing
 * any earlier one; other children go to the superclass.
 */
package unnamed;

public class ShapeRefRecord extends XmlElement3 {

    public PivotTable layout;

    public ShapeRefRecord(final int part, final int type) {
        super(part, type);
    }

    @Override
    public void addChild(final int part, final int type, final ChildElement3 child) {
        if (part == 16 && type == 0x241) {
            this.setLayout((PivotTable) child);
            return;
        }
        super.addChild(part, type, child);
    }

    public void setLayout(final PivotTable child) {
        this.layout = child;
    }
}
