package unnamed;

public class ServiceRecordBlock extends AbstractSequenceBlock {
    ServiceRecordBlock(ServiceRecord serviceRecord) {
        // One part slot, filled just below, and no trailing codecs.
        super(new NdrCodec[1], new NdrCodec[0], 20);
        this.writeParts[0] = serviceRecord;
    }
}
