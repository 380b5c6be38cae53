/*
 * A shape record that collects child records by code under type 1. They are fill, line, anchor,
 * shadow and text formats, plus a list of sub-records. The parser hands each child to setRecord,
 * which casts it to that code's type and stores it. Any other type or code goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapeRecord2 extends ElementBase {
    public ShortValueElement5 shadowFormat;
    public Theme textFormat;
    public List subRecords;
    public IntValueElement2 anchor;
    public ChildList lineFormat;
    public DrawingChildElement fillFormat;

    public ShapeRecord2(int type, int code) {
        super(type, code);
    }

    @Override
    public void attachChild(int type, int code, ChildElement3 record) {
        switch (type) {
            case 1:
                switch (code) {
                    case 617:
                        setFillFormat((DrawingChildElement) record);
                        return;
                    // Single-valued slots keep only the last record delivered, while code 1655
                    // appends to a list.
                    case 824:
                        setLineFormat((ChildList) record);
                        return;
                    case 869:
                        this.setAnchor((IntValueElement2) record);
                        return;
                    case 1002:
                        setShadowFormat((ShortValueElement5) record);
                        return;
                    case 1655:
                        addSubRecord((ContainerElement13) record);
                        return;
                    case 2029:
                        setTextFormat((Theme) record);
                        return;
                    // An unmatched code breaks the inner switch and falls through to the
                    // superclass call.
                    default:
                        break;
                }
            default:
                super.attachChild(type, code, record);
        }
    }

    public void setLineFormat(ChildList lineFormat) {
        this.lineFormat = lineFormat;
    }

    public void setFillFormat(DrawingChildElement fillFormat) {
        this.fillFormat = fillFormat;
    }

    public void setAnchor(IntValueElement2 anchor) {
        this.anchor = anchor;
    }

    /**
     * The list stays null until the first sub-record arrives, so callers must check for null. It
     * keeps arrival order and duplicates.
     */
    public void addSubRecord(ContainerElement13 subRecord) {
        if (this.subRecords == null) {
            this.subRecords = new ArrayList();
        }

        this.subRecords.add(subRecord);
    }

    public void setShadowFormat(ShortValueElement5 shadowFormat) {
        this.shadowFormat = shadowFormat;
    }

    public void setTextFormat(Theme textFormat) {
        this.textFormat = textFormat;
    }
}
