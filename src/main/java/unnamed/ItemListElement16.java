/*
 * Sorts child elements into a header, a footer and a general item list. Only (35, 561) becomes the
 * header and (35, 1243) the footer, each keeping just its last child. Every other child, whatever
 * its ids, is appended to items instead of going to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListElement16 extends ElementBase {
    public ColumnProps footer;
    public List items;
    public SectionProps header;

    public ItemListElement16(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 iXmlElement) {
        switch (namespaceId) {
            case 35:
                switch (nameId) {
                    case 561:
                        setHeader((SectionProps) iXmlElement);
                        return;
                    case 1243:
                        setFooter((ColumnProps) iXmlElement);
                        return;
                    default:
                        break;
                }
            // Unmatched ids under 35 fall through into this default and also land in items. The
            // list is created on first use and keeps arrival order.
            default:
                addItem(iXmlElement);
                return;
        }
    }

    public void setHeader(SectionProps header) {
        this.header = header;
    }

    public void setFooter(ColumnProps footer) {
        this.footer = footer;
    }

    public void addItem(Object obj) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(obj);
    }
}
