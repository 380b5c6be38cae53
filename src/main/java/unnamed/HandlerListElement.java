/*
 * Collects child elements that arrive in namespace 24 with id 503 into a lazily created handlers
 * list, in arrival order; every other child goes to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HandlerListElement
    extends XmlElement3
{
    public List handlers;

    public HandlerListElement(int nsid, int eid) {
        super(nsid, eid);
    }

    @Override
    public void attachChild(int namespace, int id, ChildElement3 child) {
        if (namespace == 24) {
            switch(id) {
                case 503:
                    addHandler((NamedElementHandler) child);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(namespace, id, child);
    }

    public void addHandler(NamedElementHandler child) {
        // handlers stays null until the first handler arrives, so callers must check for null.
        if (this.handlers == null) {
            this.handlers = new ArrayList();
        }
        this.handlers.add(child);
    }
}
