/*
 * Blob with one serializer slot, filled by the given record, and the constant 20 passed to
 * BaseBlob.
 */
package unnamed;

// Referenced classes of package unnamed:
//            BaseBlob, NdrSerializer

public class TableWrapper extends BaseBlob
{

	TableWrapper(DataRecord3 datarecord3)
	{
		super(new NdrSerializer[1], new NdrSerializer[0], 20);
		fields[0] = datarecord3;
	}
}
