/*
 * Parser element whose createChild and addChild both recognise the key (24, 586). A ChildRecord
 * built for that key is routed into a lazily created list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListElement6 extends ElementBase {
    public List children;

    public ListElement6(int u, int v) {
        super(u, v);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 ee) {
        switch (namespaceId) {
            case 24: {
                switch (nameId) {
                    case 586: {
                        // The cast holds for children made by createChild, which returns a
                        // ChildRecord for this same key.
                        this.addChildRecord((ChildRecord) ee);
                        return;
                    }
                }
            }
        }
        super.attachChild(namespaceId, nameId, ee);
    }

    public void addChildRecord(ChildRecord u) {
        // children stays null until the first (24, 586) child is added.
        List u_children = this.children;
        if (u_children == null) {
            u_children = new ArrayList();
            this.children = u_children;
        }
        u_children.add(u);
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int nameId) {
        switch (namespaceId) {
            case 24: {
                switch (nameId) {
                    case 586:
                        // A new record is built per call, with the key passed on to its
                        // constructor; any other key is delegated to the base class.
                        return new ChildRecord(namespaceId, nameId);
                }
            }
        }
        return super.createChild(namespaceId, nameId);
    }
}
