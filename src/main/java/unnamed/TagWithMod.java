/*
 * Element node that collects UriElementHandler children into a list and records the mod attribute as a
 * Boolean; every other child goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class TagWithMod extends ElementBase {
    public List items;
    public Boolean modified;

    public TagWithMod(int ns, int el) {
        super(ns, el);
    }

    public void setModified(Boolean modified) {
        this.modified = modified;
    }

    @Override
    public void attachChild(int ns, int el, ChildElement3 child) {
        // Only namespace 24, element 823 is kept here. The child is cast to UriElementHandler, so
        // another type under that id throws ClassCastException; all other ids fall through both
        // switches to the base call.
        switch (ns) {
            case 24:
                switch (el) {
                    case 823:
                        addItem((UriElementHandler) child);
                        return;
                    default:
                }
            default:
        }
        super.attachChild(ns, el, child);
    }

    public void addItem(UriElementHandler item) {
        // The list is created on the first item, so items stays null when no child was added.
        if(this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(item);
    }

    @Override
    public void startElement(String namespaceUri, String local, String name, Attributes atts) {
        // Read before the base startElement runs; when mod is absent, modified keeps its earlier
        // value, null at first.
        String mod_ = atts.getValue("mod");
        if(mod_ != null) {
            setModified(BooleanParser.valueOf(mod_));
        }
        super.startElement(namespaceUri, local, name, atts);
    }
}
