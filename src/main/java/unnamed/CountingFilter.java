package unnamed;

/*
** A sequence block that counts; the count is read through getCounterValue().
*/
public class CountingFilter
    extends AbstractSequenceBlock
{

    private final LongValueHolder2 counter = new LongValueHolder2();

    protected CountingFilter(ServiceRecord client, DocInfo data) {
        super(new CodecBinding[2], new CodecBinding[1], 0x11);
        writeParts[0] = client;
        writeParts[1] = new DrawingWrapper(new DocInfoNode(data));
        readParts[0] = counter;
    }

    public long getCounterValue() {
        return counter.getValue();
    }
}
