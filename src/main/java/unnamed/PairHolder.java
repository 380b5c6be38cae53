/*
 * Mutable pair of start and end RowPosition anchors tied to the SheetParser that owns them.
 */
package unnamed;

// Referenced classes of package unnamed:
//            RowPosition, SheetParser

public class PairHolder
{

	public PairHolder(SheetParser sparreader)
	{
		owner = sparreader;
	}

	public RowPosition startAnchor;
	public RowPosition endAnchor;
	final SheetParser owner;
}
