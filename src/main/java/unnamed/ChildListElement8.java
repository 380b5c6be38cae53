/*
 * Element node that appends namespace 23, token 134 children to its list as RelationshipElement10 and passes
 * every other pair to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildListElement8 extends ElementBase {

    public List children;

    public ChildListElement8(int ns, int tokenId) {
        super(ns, tokenId);
    }

    @Override
    public void attachChild(int ns, int tokenId, ChildElement3 e) {
        switch (ns) {
        case 23:
            switch (tokenId) {
            case 134:
                // The cast throws ClassCastException if the child for this pair is not a RelationshipElement10.
                addChild((RelationshipElement10) e);
                return;
            default:
                break;
            }
            break;
        default:
            break;
        }
        super.attachChild(ns, tokenId, e);
    }

    public void addChild(RelationshipElement10 x) {
        // The list stays null until the first matching child, not empty.
        if (children == null)
            children = new ArrayList();
        children.add(x);
    }
}
