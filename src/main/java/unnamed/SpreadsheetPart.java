/*
 * Parsed element that captures up to three kinds of child in namespace 0, keyed by element id: a
 * header, a footer and a list of entries. Every other child goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SpreadsheetPart extends ElementBase {
	
    public SpreadsheetPart(int type, int id) {
        super(type, id);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        // Each id casts the child to a fixed type, so a child of another type throws
        // ClassCastException. A repeated header or footer replaces the earlier one.
        if (namespace == 0) {
            switch(elementId) {
            case 1882:
                setHeader((ItemListElement5) child);
                return;

            case 1889:
                setFooter((TableLookElement) child);
                return;

            case 1955:
                addEntry((NumberingElement2) child);
                return;
            }
        }

        super.attachChild(namespace, elementId, child);
    }

    public void setHeader(ItemListElement5 ole) {
        mHeader = ole;
    }

    public void setFooter(TableLookElement ole) {
        mFooter = ole;
    }

    public void addEntry(NumberingElement2 ole) {
        // The list stays null until the first entry arrives, so readers must handle null as well
        // as empty.
        if(mEntries == null)
            mEntries = new ArrayList();

        mEntries.add(ole);
    }

    public TableLookElement mFooter;
    public ItemListElement5 mHeader;
    public List mEntries;
}
