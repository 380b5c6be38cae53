/*
 * Keeps the child with codes 35/1889 as its drawing and passes every other child to the parent
 * handler.
 */
package unnamed;

public class DrawingElement3 extends RevisionElement4 {

    public SpecialChildrenElement drawing;


    public DrawingElement3(final int n, final int n2) {
        super(n, n2);
    }

    @Override
    public void processRange(final int n, final int n2, final ChildElement3 node) {
        if (n == 35) {
            switch (n2) {
                case 1889: {
                    // A node with these codes that is not a SpecialChildrenElement throws
                    // ClassCastException here.
                    this.setDrawing((SpecialChildrenElement)node);
                    return;
                }
            }
        }
        super.processRange(n, n2, node);
    }

    public void setDrawing(final SpecialChildrenElement drawing) {
        this.drawing = drawing;
    }
}
