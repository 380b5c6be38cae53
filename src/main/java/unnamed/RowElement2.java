/*
 * Collects the cells of a row and its r attribute. Cells arriving under the code pair 28 and 446
 * are appended, in order, to a list created on the first cell.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class RowElement2 extends ElementBase {

    public long rowIndex;
    /**
     * Stays null until the first cell arrives, so a row without cells has no list.
     */
    public List items;

    public RowElement2(int i, int i2) {
        super(i, i2);
    }

    public void setRowIndex(long rowIndex) {
        this.rowIndex = rowIndex;
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 object) {
        if (i == 28) {
            switch (i2) {
                case 446:
                    addItem((CellElement) object);
                    return;
            }
        }
        super.attachChild(i, i2, object);
    }

    public void addItem(CellElement cell) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(cell);
    }

    @Override
    public void startElement(String string, String string1, String string2, Attributes atrbts) {
        Object object = atrbts.getValue("r");
        if (object != null) {
            // Long.parseLong throws NumberFormatException on a non-numeric value; when r is
            // absent, rowIndex stays 0.
            setRowIndex(Long.parseLong((String) object));
        }

        super.startElement(string, string1, string2, atrbts);
    }
}
