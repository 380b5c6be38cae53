/*
 * Gathers child items while an element is parsed. Children with docNr 28 and element 1738 are
 * appended to items, and any other child goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListElement10 extends ElementBase
{
	public ItemListElement10(final int docNr, final int element)
	{
		super(docNr, element);
	}
	@Override
	public void attachChild(final int docNr, final int element, final ChildElement3 op)
	{
		if ((docNr == 28) && (element == 1738))
		{
			addItem((ExternalReference)op);
		}
		else
		{
			super.attachChild(docNr, element, op);
		}
	}
	public void addItem(final ExternalReference t)
	{
		// items stays null until the first item arrives.
		if (items == null)
		{
			items = new ArrayList();
		}
		items.add(t);
	}
	public List items;
}
