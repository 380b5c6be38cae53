/*
 * The root of a diagram layout part (element id 1092 of the DrawingML diagram namespace): it keeps
 * its layout node (id 1095), from which LayoutRegistry reads the layouts by name.
 */
package unnamed;

public class DiagramLayoutDef extends XmlElement3 {
    public DiagramLayoutElement border;

    public DiagramLayoutDef(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 4 && elementId == 1095) {
            border = (DiagramLayoutElement) child;
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
