/*
 * Element node that keeps typed children: in namespace 16, token 766 is cast to XmlElement3 and
 * appended to items, while token 809 is cast to ShapeElement10 and replaces extra. All other
 * combinations are passed to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListedElement extends ElementBase {

    public List items;
    public ShapeElement10 extra;

    public ListedElement(int ns, int tokenId) {
        super(ns, tokenId);
    }

    @Override
    public void attachChild(int ns, int tokenId, ChildElement3 e) {
        switch (ns) {
        case 16:
            switch (tokenId) {
            case 766:
                addItem((XmlElement3) e);
                return;
            case 809:
                setExtra((ShapeElement10) e);
                return;
            default:
                break;
            }
            break;
        default:
            break;
        }
        // Reached for every namespace/token pair not consumed above, including other tokens within
        // namespace 16.
        super.attachChild(ns, tokenId, e);
    }

    public void addItem(XmlElement3 x) {
        // items stays null until the first item arrives, so readers must handle null as well as an
        // empty list.
        if (items == null)
            items = new ArrayList();
        items.add(x);
    }

    public void setExtra(ShapeElement10 extra) {

        this.extra = extra;
    }
}
