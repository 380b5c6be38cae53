/*
 * Keeps the single item-list child of one parsed element. Only tag 824 in namespace index 28 is
 * stored, cast to ItemListElement18, and a later one replaces the earlier; other children go to
 * the superclass.
 */
package unnamed;

public class ItemListHolderElement extends XmlElement3 {
    public ItemListElement18 itemList;

    public ItemListHolderElement(int uri, int localName) {
        super(uri, localName);
    }

    @Override
    public void attachChild(int uri, int tag, ChildElement3 parent) {
        if (uri == 28) {
            switch (tag) {
                case 824:
                    setItemList((ItemListElement18) parent);
                    return;
            }
        }
        super.attachChild(uri, tag, parent);
    }

    public void setItemList(ItemListElement18 value) {
        this.itemList = value;
    }
}
