package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntryListElement5 extends XmlElement3 {

    public List entries;

    public EntryListElement5(int tagID, int name) {
        super(tagID, name);
    }

    @Override
    public void attachChild(int name, int id, ChildElement3 value) {

        // The only child recognised here is the one created by createChild below; the two checks
        // must match.
        if (name == 24) {
            if (id == 1718) {
                addEntry((CollapsibleElement) value);
                return;
            }
        }
        super.attachChild(name, id, value);
    }

    public void addEntry(CollapsibleElement value) {
        // The list is created on the first entry, so entries stays null when the element has none.
        if (entries == null) {
            entries = new ArrayList();
        }
        entries.add(value);
    }

    @Override
    public ChildElement3 createChild(int name, int id) {
        if (name == 24) {
            if (id == 1718) {
                return new CollapsibleElement(name, id);
            }
        }
        return super.createChild(name, id);
    }
}
