/*
 * Gathers children with code pair 28/1566 into a list in document order and passes every other
 * child to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemCollection extends ElementBase
{
	public ItemCollection(int i, int j)
	{
		super(i, j);
	}
	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 prel)
	{
		if (namespaceId == 28)
		{
			switch (nameId)
			{
				case 1566:
					addEntry((ColorElement2)prel);
					return;
				default:
					break;
			}
		}
		super.attachChild(namespaceId, nameId, prel);
	}
	public void addEntry(ColorElement2 prel)
	{
		// entries stays null until the first matching child arrives, so readers must treat null as
		// empty.
		if (entries == null)
		{
			entries = new ArrayList();
		}
		entries.add(prel);
	}
	public List entries;
}
