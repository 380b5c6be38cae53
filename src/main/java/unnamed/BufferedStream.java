/*
 * Call object with two input serializers and one output: a length reference, the transform wrapped
 * in a task handle, and a counter whose value getValue reads back.
 */
package unnamed;

public class BufferedStream extends AbstractSequenceBlock
{
	private final ValueHolder4 counter =
			new ValueHolder4();
	
	protected BufferedStream(DataRecord3 lengthRef,
			DocInfo transform)
	{
		super(new NdrSerializer[2],
				new NdrSerializer[1],
				17);
		writeParts[0] = lengthRef;
		writeParts[1] = new WrappedNodeProvider(new TaskHandle(transform));
		readParts[0] = counter;
	}

	public long getValue()
		{return counter.getValue();}
}
