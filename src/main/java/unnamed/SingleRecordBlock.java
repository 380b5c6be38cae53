package unnamed;

public class SingleRecordBlock extends AbstractSequenceBlock {
    protected SingleRecordBlock(ServiceRecord shapeContent) {
        // Exactly one child slot and no secondary slots; 23 is passed through to the base as
        // given.
        super(new NodeContainer[1], new NodeContainer[0], 23);
        this.children[0] = shapeContent;
    }
}
