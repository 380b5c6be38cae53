/*
 * Sequence block that holds one ServiceRecord as its only write part and has no read parts.
 */
package unnamed;

public class ArrayWrapper extends AbstractSequenceBlock {
    ArrayWrapper(ServiceRecord rec) {
        super(new NdrCodec[1], new NdrCodec[0], 18);
        this.writeParts[0] = rec;
    }
}
