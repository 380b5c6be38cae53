/*
 * Handles a container element in namespace 1. addChild sorts finished child handlers by tag id:
 * tags 292 and 1655 are appended to the items and entries lists, and the other six tags go into
 * single fields. createChild builds a SheetPartContainer for tag 1655, so the cast in addChild
 * matches what was created. Every other tag and namespace is left to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContainerElement2 extends ElementBase {

    // 2. Children
    public List items;
    public IntegerValueElement3 styleChild;
    public Theme lockChild;
    public ValElement6 sceneChild;
    public DrawingChildElement colorChild;
    /**
     * Like items, entries is null until its first child arrives, so readers must check for null
     * rather than expect an empty list.
     */
    public List entries;
    public Border2 paintChild;
    public ChildList bodyChild;

    public ContainerElement2(int namespace, int tagId) {
        super(namespace, tagId);
    }

    @Override
    public void attachChild(int namespace, int tagId, ChildElement3 handler) {
        switch (namespace) {
            case 1: {
                switch (tagId) {
                    // Tags 292 and 1655 may repeat and collect in document order; the remaining
                    // tags keep only the last handler.
                    case 292: {
                        this.addItem((LongValueElement2) handler);
                        break;
                    }
                    case 617: {
                        this.setColorChild((DrawingChildElement) handler);
                        break;
                    }
                    case 758: {
                        this.setPaintChild((Border2) handler);
                        break;
                    }
                    case 824: {
                        this.setBodyChild((ChildList) handler);
                        break;
                    }
                    case 921: {
                        this.setStyleChild((IntegerValueElement3) handler);
                        break;
                    }
                    case 952: {
                        this.setSceneChild((ValElement6) handler);
                        break;
                    }
                    case 1655: {
                        this.addEntry((SheetPartContainer) handler);
                        break;
                    }
                    case 2029: {
                        this.setLockChild((Theme) handler);
                        break;
                    }
                    default: {
                        super.attachChild(namespace, tagId, handler);
                    }
                }
                // This break stops a handled child from also reaching the outer default and the
                // base class.
                break;
            }
            default: {
                super.attachChild(namespace, tagId, handler);
            }
        }
    }

    // Child setters
    public void setBodyChild(ChildList handler) {
        this.bodyChild = handler;
    }

    public void setColorChild(DrawingChildElement handler) {
        this.colorChild = handler;
    }

    public void setPaintChild(Border2 handler) {
        this.paintChild = handler;
    }

    public void addEntry(SheetPartContainer entry) {
        // The raw list is created on the first add.
        if (this.entries == null) {
            this.entries = new ArrayList();
        }
        this.entries.add(entry);
    }

    public void setSceneChild(ValElement6 handler) {
        this.sceneChild = handler;
    }

    @Override
    public ChildElement3 createChild(int namespace, int tagId) {
        // Only tag 1655 in namespace 1 gets a dedicated handler here. All other children,
        // including the single-field tags, are created by the base class, so their types must
        // match the casts in addChild.
        switch (namespace) {
            case 1: {
                switch (tagId) {
                    case 1655: {
                        return new SheetPartContainer(namespace, tagId);
                    }
                    default: {
                        return super.createChild(namespace, tagId);
                    }
                }
            }
            default: {
                return super.createChild(namespace, tagId);
            }
        }
    }

    public void setStyleChild(IntegerValueElement3 handler) {
        this.styleChild = handler;
    }

    public void addItem(LongValueElement2 item) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(item);
    }

    public void setLockChild(Theme handler) {
        this.lockChild = handler;
    }
}
