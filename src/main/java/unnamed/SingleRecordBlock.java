/*
 * Builds a sequence block that stores the given ServiceRecord in writeParts[0] and passes 23 to
 * the base.
 */
package unnamed;

public class SingleRecordBlock extends AbstractSequenceBlock {
    protected SingleRecordBlock(ServiceRecord shapeContent) {
        super(new CodecBinding[1], new CodecBinding[0], 23);
        this.writeParts[0] = shapeContent;
    }
}
