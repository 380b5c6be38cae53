package unnamed;

/**
 * ExtraDataElement — the table property exceptions of a row (w:tblPrEx), read by its
 * SpecialChildrenElement base, that also hold a single child
 * {@link LinkTargetNode} under the element tag {@code 1892} of namespace
 * {@code 35}.
 */
public class ExtraDataElement extends SpecialChildrenElement {

    public LinkTargetNode extraData;

    public ExtraDataElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void addChild(int namespaceId, int elementId, ChildElement3 child) {
        // Only element 1892 of namespace 35 is captured; a later one replaces the earlier, and the
        // unchecked cast throws on another node type.
        if (namespaceId == 35) {
            switch (elementId) {
            case 1892:
                setExtraData((LinkTargetNode) child);
                return;
            }
        }
        super.addChild(namespaceId, elementId, child);
    }

    public void setExtraData(LinkTargetNode value) {
        extraData = value;
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int elementId) {
        // Children whose class differs from the one OpcodeFactory builds for their id.
        if (namespaceId == 35) {
            switch (elementId) {
            case 1892: // tblPrExChange
                return new LinkTargetNode(namespaceId, elementId);
            }
        }
        return super.createChild(namespaceId, elementId);
    }
}
