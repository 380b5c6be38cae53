/*
 * Holds TextItem children, a cell style child, and the count and uniqueCount attributes of one XML
 * element. createChild builds the items and attachChild collects them in arrival order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedItemsElement3 extends XmlElement3 {
	public List items;
	public ItemListElement18 cellStyle;
	
	/** Item count */
	public Long itemCount;
	public Long uniqueCount;
	
	public CountedItemsElement3(int i, int j) {
		super(i, j);
	}
	
	public void setUniqueCount(Long uniqueCount) {
		this.uniqueCount = uniqueCount;
	}
	
	/**
	 * Under namespace 28, id 824 replaces cellStyle and each id 1707 child is appended. Other ids
	 * fall through to the superclass.
	 */
	@Override
	public void attachChild(int i, int j, ChildElement3 child) {
		switch(i) {
		case 28:
			switch(j) {
			case 824:
				setCellStyle((ItemListElement18) child);
				return;
				
			case 1707:
				addItem((TextItem) child);
				return;	
			}
	    default:
			super.attachChild(i, j, child);
		}
	}
	
	public void setItemCount(Long itemCount) {
		this.itemCount = itemCount;
	}
	
	public void setCellStyle(ItemListElement18 cellStyle) {
		this.cellStyle = cellStyle;
	}
	
	/**
	 * items stays null until the first item arrives, so callers must handle null as well as an
	 * empty list.
	 */
	public void addItem(TextItem container) {
		if (items == null) {
			items = new ArrayList();
		}
		items.add(container);
	}
	
	@Override
	public ChildElement3 createChild(int i, int j) {
		// The shared string items are built here, so the cast in attachChild matches.
		if (i == 28 && j == 1707) {
			return new TextItem(i, j);
		}
		return super.createChild(i, j);
	}
	
	/**
	 * An absent attribute leaves its field unchanged, possibly null.
	 */
	@Override
	public void startElement(String s, String s1, String s2, Attributes attributes) {
		String s3 = attributes.getValue("count");
		if (s3 != null) {
			setItemCount(getLong(s3));
		}
		s3 = attributes.getValue("uniqueCount");
		if (s3 != null) {
			setUniqueCount(getLong(s3));
		}
		super.startElement(s, s1, s2, attributes);
	}
}
