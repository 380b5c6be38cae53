/*
 * XML element that collects its TabStopElement children. For namespace 35 and element code 1851,
 * createChild builds a TabStopElement and attachChild appends it to a list created on first use.
 * Every other child is created and attached by XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntryContainerElement extends XmlElement3
{
	public  EntryContainerElement(int namespaceId, int elementId)
	{
		super(namespaceId,elementId);
  	}
	/**
	 * Stays null until the first entry is added, so readers must handle null.
	 */
	public List entries;


  	@Override
  	public void attachChild(int namespaceId, int elementCode, ChildElement3 child)
  	{
     		switch (namespaceId)
     		{
     		case 35: 		switch (elementCode)
     					{
     		     // The child is cast without a check, so it must be the TabStopElement that
     		     // createChild produces for this code.
     		     case 1851: addEntry((TabStopElement) child);
				break;

     		     default: super.attachChild(namespaceId, elementCode, child);
				break;
	     		}
	     		break;
     	default: super.attachChild(namespaceId, elementCode, child);
     	}
  	}
  	public void addEntry(TabStopElement entry)
  	{
     		// Created lazily, so an element with no tab stops never allocates a list.
     		if (null == entries) entries = new ArrayList();
     		entries.add(entry);
  	}

  	@Override
  	public ChildElement3 createChild(int namespaceId, int elementCode)
  	{
  		switch (namespaceId)
     		{
        		case 35: switch (elementCode)
     			{
				 case 1851: return new TabStopElement(namespaceId, elementCode);
				 default: return super.createChild(namespaceId, elementCode);
			}
           	}
      	return super.createChild(namespaceId, elementCode);
	}

}
