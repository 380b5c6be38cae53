package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapeListRecord extends XmlElement3 {

    public List records;

    public ShapeListRecord(final int part, final int type) {
        super(part, type);
    }

    @Override
    public void addChild(final int part, final int type, final ChildElement3 child) {
        // Only part 28 with type 0x293 is collected here; createChild builds that same pair as a
        // DefinedName, so the cast matches.
        if (part == 28 && type == 0x293) {
            addRecord((DefinedName) child);
            return;
        }
        super.addChild(part, type, child);
    }

    public void addRecord(final DefinedName child) {
        // Left null until the first record arrives, so an empty list stays null.
        if (this.records == null) {
            this.records = new ArrayList();
        }

        this.records.add(child);
    }

    @Override
    public ChildElement3 createChild(final int part, final int type) {
        if (part == 28 && type == 0x293) {
            return new DefinedName(part, type);
        }
        return super.createChild(part, type);
    }
}
