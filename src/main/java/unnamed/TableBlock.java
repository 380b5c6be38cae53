/*
 * Collects the parsed children of one element. A child with codes 28 and 0x0338 becomes the single
 * tableProps value, and children with 28 and 0x0694 are appended to items. createChild builds
 * those item children as SheetViewElement2, and every other code pair goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TableBlock extends ElementBase {

    public ChildListHandler2 tableProps;
    public List items;

    public TableBlock(int a, int b) {
        super(a, b);
    }

    @Override
    public void attachChild(int a, int b, ChildElement3 childElement) {
        if (a == 28) {
            switch (b) {
                case 0x0338:
                    setTableProps((ChildListHandler2) childElement);
                    return;
                case 0x0694:
                    addItem((SheetViewElement2) childElement);
                    return;
                default:
                    break;
            }
        }

        super.attachChild(a, b, childElement);
    }


    public void setTableProps(ChildListHandler2 tableProps) {
        this.tableProps = tableProps;
    }

    public void addItem(SheetViewElement2 item) {
        // The list is created on the first item, so items stays null when no such child arrives.
        if (items == null)
            items = new ArrayList();
        items.add(item);
    }

    @Override
    public ChildElement3 createChild(int a, int b) {
        if (a == 28) {
            switch (b) {
                case 0x0694:
                    return new SheetViewElement2(a, b);
            }
        }

        return super.createChild(a, b);
    }

}
