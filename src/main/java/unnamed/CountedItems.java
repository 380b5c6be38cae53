/*
 * Element handler that collects item children and an optional count while XML is parsed.
 * startElement reads the "count" attribute as a Long first. attachChild appends children with
 * namespace index 28 and local-name index 1559 as ItemElement, in arrival order, and passes every
 * other child to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedItems extends ElementBase{
	public CountedItems(int namespaceIndex, int tagIndex) {
		super(namespaceIndex,tagIndex);
	}
	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {
		if(namespaceIndex==28){
			switch(localNameIndex){
			case 1559:
				addItem((ItemElement)child);	
				return;
			}
		}
		super.attachChild(namespaceIndex,localNameIndex, child);
	}
	public void startElement(String namespaceURI, String localName,String qName, Attributes atts) {
		String count = atts.getValue("count");
		if(count!=null){
			setCount(getLong(count));
		}
		super.startElement( namespaceURI,  localName, qName,  atts);
	}
	public void addItem(ItemElement item) {
		// Lazy creation: items stays null when no matching child was attached.
		if(items==null){
			items = new ArrayList();
		}
		items.add(item);
	}
	
	public Long count;
	public void setCount(Long count){
		this.count = count;
	}
	public List items;
}
