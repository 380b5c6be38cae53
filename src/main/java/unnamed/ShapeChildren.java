/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 585, custGeom): a custom
 * geometry. It keeps its adjust values, guides, handles, connection sites, text rectangle and
 * paths, which the drawing parser reads.
 */
package unnamed;

public class ShapeChildren extends XmlElement3 {

    public ItemContainer5 adjustValues;
    public ItemContainer5 guides;
    public ChildList3 elements;
    public ListElement13 seriesList;
    public Outline connSites;
    public RepeatedElementHandler geomPaths;

    public ShapeChildren(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0) {
            switch (elementId) {
                case 290: adjustValues = (ItemContainer5) child; return;
                case 924: guides = (ItemContainer5) child; return;
                case 211: elements = (ChildList3) child; return;
                case 610: seriesList = (ListElement13) child; return;
                case 1535: connSites = (Outline) child; return;
                case 1393: geomPaths = (RepeatedElementHandler) child; return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
