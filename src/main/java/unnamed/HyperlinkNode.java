/*
 * Hyperlink of a WordprocessingML paragraph (w:hyperlink, element 1013 of namespace 35): keeps the
 * runs, fields and other content it wraps in one ordered list, the way a paragraph keeps its own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HyperlinkNode extends ElementBase {
    /**
     * Null until the first child arrives; children stay in document order.
     */
    public List children;

    public HyperlinkNode(int namespace, int elementType) {
        super(namespace, elementType);
    }

    @Override
    public void attachChild(int namespace, int elementType, ChildElement3 child) {
        // Every WordprocessingML child is content of the link; other namespaces go to the base.
        if (namespace == 35 && child instanceof ElementBase) {
            this.addChild((ElementBase) child);
            return;
        }
        super.attachChild(namespace, elementType, child);
    }

    public void addChild(ElementBase element) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(element);
    }
}
