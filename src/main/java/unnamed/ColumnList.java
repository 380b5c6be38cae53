/*
 * Collects column children and a count attribute for one element. Children with the pair (28,
 * 1497) are appended in arrival order, everything else goes to the base class, and count is parsed
 * from the attribute text when present.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ColumnList extends ElementBase {

    public ColumnList(int i, int j) {
        super(i, j);
    }

    public List columns;
    public Long count;

    @Override
    public void attachChild(int i, int j, ChildElement3 child) {
        if (i == 28)
            switch (j) {
                case 1497:
                    addColumn((TableDefinition) child);
                    return;

                default:
                    super.attachChild(i, j, child);
                    return;
            }
        super.attachChild(i, j, child);
    }

    public void addColumn(TableDefinition column) {
        // The list is created on the first column, so columns stays null for an element that has
        // none.
        if (columns == null)
            columns = new ArrayList();
        columns.add(column);
    }

    public void setCount(Long long1) {
        count = long1;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String s3;
        s3 = attributes.getValue("count");
        // Stored as a Long, so an absent count stays null and stays distinct from zero.
        if (s3 != null)
            setCount(getLong(s3));
        super.startElement(uri, localName, qName, attributes);
    }
}
