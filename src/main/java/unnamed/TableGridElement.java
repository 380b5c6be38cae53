/*
 * Pairs createChild and attachChild for namespace id 35: createChild builds the object type for
 * each handled tag, and attachChild casts to that same type when storing it. Tags 663 and 1043
 * both become RevisionElement4 and are stored as first and last column, 1959 goes to
 * tableSettings, and 1957 and 1070 are kept in the inherited children list. Unhandled tags go to
 * the superclass in both methods.
 */
package unnamed;

public class TableGridElement extends ChildContainer2 {
    public TableGridElement(int namespaceId, int tagId) {
        super(namespaceId, tagId);
    }

    @Override
    public void attachChild(int namespaceId, int tagId, ChildElement3 child) {
        if (namespaceId == 35) {
            switch (tagId) {
                case 663: {
                    // A second child with the same tag replaces the first; only the children list
                    // keeps repeats.
                    this.setFirstColumn((RevisionElement4) child);
                    return;
                }
                case 1043: {
                    this.setLastColumn((RevisionElement4) child);
                    return;
                }
                case 1959: {
                    this.setTableSettings((ExtraTypeHandler) child);
                    return;
                }
                case 1957: // trHeight and jc, which ElementRenderer reads among the children
                case 1070: {
                    // The inherited children list is created on first use, and children of these
                    // two tags are appended in arrival order.
                    if (children == null)
                        children = new java.util.ArrayList();
                    children.add(child);
                    return;
                }
            }
        }
        super.attachChild(namespaceId, tagId, child);
    }

    public void setTableSettings(final ExtraTypeHandler tableSettings) {
        this.tableSettings = tableSettings;
    }

    public void setFirstColumn(final RevisionElement4 firstColumn) {
        this.firstColumn = firstColumn;
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int tagId) {
        if (namespaceId == 35) {
            switch (tagId) {
                case 1959: // trPrChange
                    return new ExtraTypeHandler(namespaceId, tagId);
                case 1957: // trHeight, read by ElementRenderer among the children
                    return new RowHeightAttrs(namespaceId, tagId);
                case 1070: // jc
                    return new ValueElement10(namespaceId, tagId);
                case 663: {
                    return new RevisionElement4(namespaceId, tagId);
                }
                case 1043: {
                    return new RevisionElement4(namespaceId, tagId);
                }
            }
        }
        return super.createChild(namespaceId, tagId);
    }

    public void setLastColumn(final RevisionElement4 lastColumn) {
        this.lastColumn = lastColumn;
    }

    public ExtraTypeHandler tableSettings;
    public RevisionElement4 firstColumn;
    public RevisionElement4 lastColumn;
}
