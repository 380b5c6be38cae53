/*
 * Reads top and bottom distances from the distT and distB attributes and stores one XmlElement3
 * child.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RangeRecord extends ElementBase
{
	public Long distanceBottom;
	public Long distanceTop;
	public XmlElement3 chartPart;

	public RangeRecord(int namespace, int index)
	{
		super(namespace, index);
	}

	
	@Override
	public void attachChild(int namespace, int index, ChildElement3 child)
	{
		// Only namespace 8 with index 773 is kept, a second one replacing the first; every other
		// child goes to ElementBase.addChild.
		if(namespace == 8)
		switch(index)
		{
			case 773:
				setChartPart((XmlElement3)child); 
				return;
		}
		
		super.attachChild(namespace, index, child);
	}

	public void setChartPart(XmlElement3 size)
	{
		chartPart = size;
	}
	
	
	public void setDistanceBottom(Long distanceBottom)
	{
		this.distanceBottom = distanceBottom; 
	}
	
	public void setDistanceTop(Long distanceTop)
	{
		this.distanceTop = distanceTop;
	}
	@Override
	public void startElement(String namespace, String name, String backfill, Attributes persistence)
	{
		// Each missing attribute leaves its field null; values go through getLong before
		// ElementBase.startElement runs.
		String cover = persistence.getValue("distB");
		if (cover != null)
		{
			setDistanceBottom(getLong(cover)); 
		} 

		cover = persistence.getValue("distT");
		if (cover != null)
		{
			setDistanceTop(getLong(cover)); 
		} 

		super.startElement(namespace, name, backfill, persistence); 
	}
}
