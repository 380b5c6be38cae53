package unnamed;

/*
** A sequence block that counts; the count is read through getCounterValue().
*/
public class CountingFilter
    extends AbstractSequenceBlock
{

    private final LongValueHolder2 counter = new LongValueHolder2();

    protected CountingFilter(ServiceRecord client, DocInfo data) {
        super(new NodeContainer[2], new NodeContainer[1], 0x11);
        inputs[0] = client;
        inputs[1] = new DrawingWrapper(new DocInfoNode(data));
        outputs[0] = counter;
    }

    public long getCounterValue() {
        return counter.getValue();
    }
}
