/*
 * Blob with one serializer slot, filled by the given record, and the constant 20 passed to
 * AbstractSequenceBlock.
 */
package unnamed;

// Referenced classes of package unnamed:
//            AbstractSequenceBlock, NdrSerializer

public class TableWrapper extends AbstractSequenceBlock
{

	TableWrapper(DataRecord3 datarecord3)
	{
		super(new NdrSerializer[1], new NdrSerializer[0], 20);
		writeParts[0] = datarecord3;
	}
}
