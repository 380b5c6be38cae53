/*
 * Keeps selected namespace-1 children: repeatable ones (tags 292 and 1655) go into lazily created
 * lists, and single ones (306, 824, 2063) go into fields where a later child replaces an earlier
 * one. Anything else passes to the superclass, and createChild builds a SignatureContainer only
 * for tag 1655.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SheetElementHandler extends XmlElement3 {

    /**
     * Stays null until the first matching child arrives, and signatureItems behaves the same way.
     */
    public List longValueItems;
    public SheetSubElement subElement;
    public BooleanValueElement2 booleanValueItem;
    public ListElement listItem;
    public List signatureItems;

    public SheetElementHandler(int ns, int tag) {
        super(ns, tag);
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 child) {
        switch (ns) {
        case 1:
            switch (tag) {
            case 292:
                // The cast expects the child type built for this tag; any other type throws
                // ClassCastException.
                this.addLongValue((LongValueElement2) child);
                return;
            case 306:
                this.setSubElement((SheetSubElement) child);
                return;
            case 824:
                this.setList((ListElement) child);
                return;
            case 1655:
                this.addSignature((SignatureContainer) child);
                return;
            case 2063:
                this.setBooleanValue((BooleanValueElement2) child);
                return;
            default:
                break;
            }
            break;
        default:
            break;
        }

        // Reached for other namespaces and unhandled tags, so the superclass decides what happens
        // to them.
        super.attachChild(ns, tag, child);
    }

    public void setList(ListElement item) {
        this.listItem = item;
    }

    public void setSubElement(SheetSubElement item) {
        this.subElement = item;
    }

    public void addSignature(SignatureContainer item) {
        if (this.signatureItems == null) {
            this.signatureItems = new ArrayList<SignatureContainer>();
        }
        this.signatureItems.add(item);
    }

    @Override
    public ChildElement3 createChild(int ns, int tag) {
        switch (ns) {
        case 1:
            switch (tag) {
            case 1655:
                return new SignatureContainer(ns, tag);
            default:
                break;
            }
            break;
        default:
            break;
        }

        // Tags other than 1655 use the superclass factory, including the other tags that
        // attachChild casts.
        return super.createChild(ns, tag);
    }

    public void addLongValue(LongValueElement2 item) {
        if (this.longValueItems == null) {
            this.longValueItems = new ArrayList<LongValueElement2>();
        }
        this.longValueItems.add(item);
    }

    public void setBooleanValue(BooleanValueElement2 item) {
        this.booleanValueItem = item;
    }
}
