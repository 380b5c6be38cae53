/*
 * The line style list of a theme's format scheme (lnStyleLst, element id 1141 in
 * http://schemas.openxmlformats.org/drawingml/2006/main): its line (ln) entries in document
 * order, which a line style reference picks by index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListElementContainer extends XmlElement3 {

    public List children;

    public ListElementContainer(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0 && elementId == 1132) {
            if (this.children == null)
                this.children = new ArrayList();
            this.children.add(child);
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
