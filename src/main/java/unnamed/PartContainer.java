/*
 * Keeps three typed children of an XML element in their own fields, chosen by local-name code in
 * namespace 0. All other children go to the base class.
 */
package unnamed;

public class PartContainer extends ElementBase {
    public ContainerElement8 firstPart;
    public ChildRecordSet secondPart;
    public CellProps thirdPart;

    public PartContainer(int namespaceURI2, int localName2) {
        super(namespaceURI2, localName2);
    }

    @Override
    public void attachChild(int namespaceURI2, int localName2, ChildElement3 child) {
        // Codes 772, 774 and 1132 in namespace 0 each fill one field. A child of the wrong type
        // throws ClassCastException, and a repeated code replaces the earlier child.
        if (namespaceURI2 == 0) {
            switch (localName2) {
                case 772:
                    setFirstPart((ContainerElement8) child);
                    return;
                case 774:
                    setSecondPart((ChildRecordSet) child);
                    return;
                case 1132:
                    setThirdPart((CellProps) child);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(namespaceURI2, localName2, child);
    }

    public void setThirdPart(CellProps thirdPart2) {
        this.thirdPart = thirdPart2;
    }

    public void setSecondPart(ChildRecordSet secondPart2) {
        this.secondPart = secondPart2;
    }

    public void setFirstPart(ContainerElement8 firstPart2) {
        this.firstPart = firstPart2;
    }
}
