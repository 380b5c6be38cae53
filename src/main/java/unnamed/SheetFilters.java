/*
 * Collects filter children of an XML element: in group 16, child id 1176 becomes the single root
 * filter and id 1247 entries accumulate in order, while any other child goes to the superclass
 * handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SheetFilters extends XmlElement3
{
    public List filters;
    public ChartGroupRecord rootFilter;

    public SheetFilters(final int n, final int n2) {
        super(n, n2);
    }

    @Override
    public void applyChild(final int group, final int id, final ChildElement3 childElement) {
        if (group == 16) {
            switch (id) {
                case 1176: {
                    this.setRootFilter((ChartGroupRecord)childElement);
                    return;
                }
                case 1247: {
                    this.addFilter((ItemListElement7)childElement);
                    return;
                }
            }
        }
        super.applyChild(group, id, childElement);
    }

    public void addFilter(final ItemListElement7 itemListElement7) {
        // The list stays null until the first filter arrives, so readers must check for null.
        if (this.filters == null) {
            this.filters = new ArrayList();
        }
        this.filters.add(itemListElement7);
    }

    public void setRootFilter(final ChartGroupRecord rootFilter) {
        this.rootFilter = rootFilter;
    }
}
