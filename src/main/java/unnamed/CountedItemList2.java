/*
 * Parser element that records a count attribute and gathers item children. Items with code pair
 * 28/1603 are appended in the order they arrive; any other child goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedItemList2 extends ElementBase
{
	public CountedItemList2(int i, int j)
	{
		super(i, j);
	}
	@Override
	public void attachChild(int i, int j, ChildElement3 prel)
	{
		if (i == 28)
		{
			switch (j)
			{
				case 1603:
					addItem((ValueElement)prel);
					return;

				default:
					break;
			}
		}
		super.attachChild(i, j, prel);
	}
	public void addItem(ValueElement prel)
	{
		// The list is created on first use, so items stays null when no item child arrives.
		if (items == null)
		{
			items = new ArrayList();
		}
		items.add(prel);
	}
	public void setCount(Long long1)
	{
		count = long1;
	}
	@Override
	public void startElement(String s, String s1, String s2, Attributes attributes)
	{
		String s3 = attributes.getValue("count");
		if (s3 != null)
		{
			// count stays null unless the attribute is present, and getLong from ElementBase
			// converts the text.
			setCount(getLong(s3));
		}
		super.startElement(s, s1, s2, attributes);
	}
	public Long count;
	public List items;
}
