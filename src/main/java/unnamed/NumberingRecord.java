/*
 * Builds a numbering record from one namespace-qualified abstractNumId attribute and from child
 * elements in namespace 35, sorting each child by index into a field. Most children are
 * single-valued and a later one replaces an earlier one, while index 1160 children accumulate in
 * items in arrival order. createChild builds index 1255 as a ValueElement11 and leaves every other
 * index to ElementBase, whose results must match the casts in addChild.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class NumberingRecord extends ElementBase
{
	public ValueElement11 numberingStyle;
	/**
	 * Null until the first index 1160 child, so a record without one keeps null, not an empty
	 * list.
	 */
	public List items;
	public ValueElement11 startOverride;
	public MarkupElement511 multiLevel;
	public ValueElement11 lvlOverride;
	public BigInteger abstractNumId;
	public BinaryValueElement template;
	public BinaryValueElement nsidCompat;

	public NumberingRecord(int namespace, int index)
	{
		super(namespace, index);
	}
	
	public void setAbstractNumId(BigInteger id)
	{
		this.abstractNumId = id;
	}
	
	@Override
	public void attachChild(int namespace, int index, ChildElement3 child)
	{
		if(namespace == 35)
		switch(index)
		{
			// Indices 1255, 1311 and 1813 all arrive as ValueElement11 but go to separate fields.
			case 1255:
				setNumberingStyle((ValueElement11)child); 
				return;
			case 1160:
				addItem((RunPropertiesElement)child);
				return;
			case 1311:
				setStartOverride((ValueElement11)child);
				return;
			case 1250:
				setMultiLevel((MarkupElement511)child);
				return;
			case 1813:
				setLvlOverride((ValueElement11)child);
				return;
			case 1297: 
				setTemplate((BinaryValueElement)child); 
				return; 
			case 1943: 
				setNsidCompat((BinaryValueElement)child); 
				return; 
		}
		
		super.attachChild(namespace, index, child);
	}
	
	/**
	 * Adds an item to the list of items.
	 * @param numberingStyle The item to add
	 */
	public void addItem(RunPropertiesElement numberingStyle)
	{
		if(items == null)
		{
			items = new ArrayList();
		}
		items.add(numberingStyle);
	}
	 
	public void setMultiLevel(MarkupElement511 multiLevel)
	{
		this.multiLevel = multiLevel; 
	}
	
	@Override
	public ChildElement3 createChild(int namespace, int index)
	{		
		if(namespace == 35)
		switch(index)
		{
			case 1255:  
				return new ValueElement11(namespace, index);
		}
		
		return super.createChild(namespace, index);
	}
	
	/**
	 * Set the value of the numbering style property.
	 * @param numberingStyle The value to set
	 */
	public void setNumberingStyle(ValueElement11 numberingStyle)
	{
		this.numberingStyle = numberingStyle;
	}
	
	public void setTemplate(BinaryValueElement nsid)
	{		
		this.template = nsid; 
	}

	public void setNsidCompat(BinaryValueElement nsid)
	{		
		this.nsidCompat = nsid; 
	}

	public void setStartOverride(ValueElement11 startOverride)
	{
		this.startOverride = startOverride;
	}
	
	public void setLvlOverride(ValueElement11 lvlOverride)
	{
		this.lvlOverride = lvlOverride;
	}	
	@Override
	public void startElement(String namespace, String name, String backfill, Attributes persistence)
	{
		// Looked up by namespace URI and local name; when absent, abstractNumId stays null, and
		// BigInteger avoids overflow on large identifiers.
		String cover = persistence.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"abstractNumId");
		if (cover != null)
		{
			setAbstractNumId(parseBigInteger(cover));  			
		} 
	
		super.startElement(namespace, name, backfill, persistence); 
	}
}
