/*
 * Keeps two typed children of an XML element in their own fields, chosen by namespace and
 * local-name code. All other children go to the base class.
 */
package unnamed;

public class DualPartHolder extends ElementBase {
    public DrawingRefElement firstPart;
    public RunPropertiesElement2 secondPart;

    public DualPartHolder(int namespaceURI2, int localName2) {
        super(namespaceURI2, localName2);
    }

    @Override
    public void attachChild(int namespaceURI2, int localName2, ChildElement3 child) {
        // Only namespace 0 with code 1907 or 1908 is kept here. A child of the wrong type for its
        // code throws ClassCastException, and a second child with the same code replaces the
        // first.
        if (namespaceURI2 == 0) {
            switch (localName2) {
                case 1907:
                    setFirstPart((DrawingRefElement) child);
                    return;
                case 1908:
                    setSecondPart((RunPropertiesElement2) child);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(namespaceURI2, localName2, child);
    }

    public void setFirstPart(DrawingRefElement firstPart2) {
        this.firstPart = firstPart2;
    }

    public void setSecondPart(RunPropertiesElement2 secondPart2) {
        this.secondPart = secondPart2;
    }
}
