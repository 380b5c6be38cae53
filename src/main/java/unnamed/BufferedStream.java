/*
 * Call object with two input serializers and one output: a length reference, the transform wrapped
 * in a task handle, and a counter whose value getValue reads back.
 */
package unnamed;

public class BufferedStream extends BaseBlob
{
	private final ValueHolder4 counter =
			new ValueHolder4();
	
	protected BufferedStream(DataRecord3 lengthRef,
			FileTransformTask transform)
	{
		super(new NdrSerializer[2],
				new NdrSerializer[1],
				17);
		inParams[0] = lengthRef;
		inParams[1] = new WrappedNodeProvider(new TaskHandle(transform));
		outParams[0] = counter;
	}

	public long getValue()
		{return counter.getValue();}
}
