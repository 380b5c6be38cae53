/*
 * Element node that both builds and collects WordIdElement children for namespace 35, token 800.
 * createChild constructs the object, and handleChild later receives that same pair and appends it
 * to entries, which keeps the cast valid. Anything else falls back to ElementBase for creation and
 * handling.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListContainer5 extends ElementBase {

    public List entries;

    public ListContainer5(int ns, int tokenId) {
        super(ns, tokenId);
    }

    @Override
    public void attachChild(int ns, int tokenId, ChildElement3 e) {
        switch (ns) {
        case 35:
            switch (tokenId) {
            case 800:
                addEntry((WordIdElement) e);
                return;
            default:
                break;
            }
            break;
        default:
            break;
        }
        // Unmatched pairs, including other tokens in namespace 35, are left to ElementBase.
        super.attachChild(ns, tokenId, e);
    }

    @Override
    public ChildElement3 createChild(int ns, int tokenId) {
        switch (ns) {
        case 35:
            switch (tokenId) {
            case 800:
                return new WordIdElement(ns, tokenId);
            default:
                break;
            }
            break;
        default:
            break;
        }
        // Other pairs get whatever child ElementBase creates.
        return super.createChild(ns, tokenId);
    }

    public void addEntry(WordIdElement x) {
        // entries is null until the first entry, not an empty list.
        if (entries == null)
            entries = new ArrayList();
        entries.add(x);
    }
}
