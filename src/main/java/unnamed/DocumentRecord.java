/*
 * Collects a document element's children. A (type 28, level 405) child is appended to entries and
 * a (28, 824) child sets pixelFormat. All others go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DocumentRecord extends ElementBase {

    // StyleAttributesElement children
    public List entries;
    public ChildListHandler2 pixelFormat;

    public DocumentRecord(int type, int row) {
        super(type, row);
    }

    @Override
    public void attachChild(int type, int level, ChildElement3 child) {

        switch (type) {
            case 28:
                // Levels other than 405 and 824 break out and fall through to the base handling.
                switch (level) {
                    case 405:
                        addEntry((StyleAttributesElement) child);
                        return;
                    case 824:
                        setPixelFormat((ChildListHandler2) child);
                        return;
                }
                break;
        }
        super.attachChild(type, level, child);
    }

    public void addEntry(StyleAttributesElement record) {
        // entries stays null until the first entry arrives.
        if (entries == null) {
            entries = new ArrayList();
        }
        entries.add(record);
    }

    public void setPixelFormat(ChildListHandler2 pixelFormat) {
        // A later pixel-format child replaces the earlier one.
        this.pixelFormat = pixelFormat;
    }

    @Override
    public ChildElement3 createChild(int type, int entryID) {
        switch (type) {
            case 28:
                // Only the 405 kind is built here; the 824 kind and all others come from
                // ElementBase.createChild.
                switch (entryID) {
                    case 405:
                        return new StyleAttributesElement(type, entryID);
                }
                break;
        }
        return super.createChild(type, entryID);
    }
}
