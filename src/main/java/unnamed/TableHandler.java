/*
 * Keeps the child reported under type 0 and index 930 as its table, casting it to UriElement2, and
 * passes every other record to the parent's onRecord.
 */
package unnamed;

public class TableHandler extends XmlElement3 {
    public UriElement2 table;

    public TableHandler(int a, int b) {
        super(a, b);
    }

    @Override
    public void onRecord(int type, int index, ChildElement3 node) {
        if (type == 0) {
            switch (index) {
                case 930:
                    this.setTable((UriElement2) node);
                    return;
            }
        }

        super.onRecord(type, index, node);
    }

    public void setTable(UriElement2 table) {
        this.table = table;
    }
}
