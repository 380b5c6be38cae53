/*
 * Collects namespace-28 children with local id 561, cast to MarkupElement70, into sheets in arrival
 * order. Every other child is passed to the ElementBase handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SheetListHandler extends ElementBase {
    /**
     * Null until the first matching child arrives, so callers must treat null as an empty list.
     */
    public List sheets;

    public SheetListHandler(int prefix, int local) {
        super(prefix, local);
    }

    @Override
    public void attachChild(int prefix, int local, ChildElement3 childElement3) {
        switch (prefix) {
            case 28:
                // Other local ids in namespace 28 break out of this switch and fall into the outer
                // default.
                switch (local) {
                    case 561:
                        addSheet((MarkupElement70) childElement3);
                        return;
                    default:
                        break;
                }
            default:
                super.attachChild(prefix, local, childElement3);
                return;
        }
    }

    public void addSheet(MarkupElement70 sheet) {
        if (this.sheets == null) {
            this.sheets = new ArrayList();
        }
        this.sheets.add(sheet);
    }
}
