/*
 * Stores up to four child elements from namespace 0, chosen by tag, each in its own public field.
 * A later child with the same tag replaces the earlier one. Children that do not match fall
 * through to ElementBase.
 */
package unnamed;

public class DrawingRefElement extends ElementBase {
    public TextAutofit sourceRef;
    public IndexedSheetHandler targetRef;
    public PresentationPartHandler anchor;
    public BlockRecord extent;

    public DrawingRefElement(int ns, int tag) {
        super(ns, tag);
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 child) {
        if (ns == 0) {
            // The cast follows the tag, so a child of the wrong type under one of these tags
            // throws ClassCastException.
            switch (tag) {
                case 447:
                    setSourceRef((TextAutofit) child);
                    return;
                case 854:
                    setAnchor((PresentationPartHandler) child);
                    return;
                case 858:
                    setTargetRef((IndexedSheetHandler) child);
                    return;
                case 1901:
                    setExtent((BlockRecord) child);
                    return;
            }
        }
        super.attachChild(ns, tag, child);
    }

    public void setExtent(BlockRecord extent) {
        this.extent = extent;
    }

    public void setSourceRef(TextAutofit sourceRef) {
        this.sourceRef = sourceRef;
    }

    public void setAnchor(PresentationPartHandler anchor) {
        this.anchor = anchor;
    }

    public void setTargetRef(IndexedSheetHandler targetRef) {
        this.targetRef = targetRef;
    }
}
