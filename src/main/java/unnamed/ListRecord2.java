/*
 * Gathers repeated child elements into a list and reads a count attribute when the element starts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ListRecord2 extends ElementBase
{
	/**
	 * Stays null until the first child arrives, so an element with no children leaves it null, not
	 * empty.
	 */
	public List items;
	public Long count;

	public ListRecord2(int namespace, int index)
	{
		super(namespace, index);
	}

	@Override
	public void attachChild(int namespace, int index, ChildElement3 child)
	{
		if(namespace == 28)
		switch(index)
		{
			case 1583:
				addItem((HierarchyUsageElement)child);
				return;
		}
		
		super.attachChild(namespace, index, child);
	}

	public void setCount(Long count)
	{
		this.count = count; 
	}
	
	public void addItem(HierarchyUsageElement item)
	{
		if(items == null)
		{
			items = new ArrayList();
		}
		items.add(item);
	}
	
	/**
	 * count stays null when the attribute is missing; it is read before ElementBase.startElement
	 * runs.
	 */
	@Override
	public void startElement(String namespace, String name, String backfill, Attributes persistence)
	{
		String cover = persistence.getValue("count");
		if (cover != null)
		{
			setCount(getLong(cover)); 
		} 
		
		super.startElement(namespace, name, backfill, persistence); 
	}
}
