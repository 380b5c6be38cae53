/*
 * Mutable pair of start and end RowPosition anchors tied to the SheetReader that owns them.
 */
package unnamed;

// Referenced classes of package unnamed:
//            RowPosition, SheetReader

public class PairHolder
{

	public PairHolder(SheetReader sparreader)
	{
		owner = sparreader;
	}

	public RowPosition startAnchor;
	public RowPosition endAnchor;
	final SheetReader owner;
}
