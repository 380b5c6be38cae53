/*
 * Element node that records a "count" attribute as a Long and collects namespace 28, token 1430
 * children as PivotFieldElement items. The attribute is read in startElement before ElementBase
 * sees the event, and children arrive later through handleChild. Other children are handed to
 * ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedElement2 extends ElementBase {

    public List items;
    public Long count;

    public CountedElement2(int ns, int tokenId) {
        super(ns, tokenId);
    }

    @Override
    public void attachChild(int ns, int tokenId, ChildElement3 e) {
        switch (ns) {
        case 28:
            switch (tokenId) {
            case 1430:
                addItem((PivotFieldElement) e);
                return;
            default:
                break;
            }
            break;
        default:
            break;
        }
        // Pairs other than namespace 28, token 1430 go to ElementBase.
        super.attachChild(ns, tokenId, e);
    }

    public void setCount(Long val) {
        this.count = val;
    }

    public void addItem(PivotFieldElement x) {
        // Created on first use; null means no items were received.
        if (items == null)
            items = new ArrayList();
        items.add(x);
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) {
        String tmp;
        tmp = attributes.getValue("count");
        // The attribute text is converted by ElementBase.getLong; if the attribute is absent,
        // count stays null.
        if (tmp != null)
            setCount(getLong(tmp));
        super.startElement(uri, localName, name, attributes);
    }
}
