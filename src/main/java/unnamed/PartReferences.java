/*
 * The non-visual properties of a spreadsheet-drawing shape (element id 1319 of the
 * spreadsheetDrawing namespace): drawingProps holds its id and name (cNvPr).
 */
package unnamed;

public class PartReferences extends XmlElement3 {
    public AnchorInfo drawingProps;

    public PartReferences(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 7 && elementId == 414) {
            drawingProps = (AnchorInfo) child;
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
