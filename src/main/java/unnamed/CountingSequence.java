/*
 * Composite whose children are a count value followed by a UniqueFilter over items from a source
 * that the subclass supplies. getChildren refreshes the count from the source before returning
 * them.
 */
package unnamed;

// Referenced classes of package unnamed:
//            CompositeNode, DataValue, CompositeNode2, UniqueFilter, 
//            ByteEncoder, TypedBase

public abstract class CountingSequence extends CompositeNode
{

	protected abstract CompositeNode2 createSource();

	@Override
	public TypedBase[] getChildren()
	{
		TypedBase children[] = sourceList.getChildren();
		// An empty or null item array writes 0; three items
		// write 3.
		countHolder.setData(ByteEncoder.longToBytes(children != null ? children.length : 0));
		return sequences;
	}

	final long getCount()
	{
		return countHolder.getUnsignedInt32();
	}

	final TypedBase[] getSourceSequences()
	{
		return sourceList.getChildren();
	}

	private final DataValue countHolder = new DataValue(ByteEncoder.longToBytes(0L));
	/**
	 * createSource runs during field initialization, before any subclass constructor body, so
	 * implementations must not rely on subclass fields.
	 */
	private final CompositeNode2 sourceList = createSource();
	private final UniqueFilter iteratorProvider;
	private final TypedBase sequences[];

	public CountingSequence()
	{
		iteratorProvider = new UniqueFilter(sourceList, false, true);
		sequences = (new TypedBase[] {
			countHolder, iteratorProvider
		});
	}
}
