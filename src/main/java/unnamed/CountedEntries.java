/*
 * Element handler that collects child entries and an optional count while XML is parsed.
 * startElement reads the "count" attribute as a Long before it delegates to the base class.
 * attachChild keeps only children with namespace index 28 and local-name index 431, casting them
 * to MarkupElement29 and appending them in arrival order. Every other child goes to the base
 * class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedEntries extends ElementBase{
	public CountedEntries(int namespaceIndex, int tagIndex) {
		super(namespaceIndex,tagIndex);
	}
	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {
		if(namespaceIndex==28){
			switch(localNameIndex){
			case 431:
				addEntry((MarkupElement29)child);	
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
	public void addEntry(MarkupElement29  entry) {
		// The list is created lazily, so entries stays null until the first matching child
		// arrives.
		if(entries==null){
			entries = new ArrayList();
		}
		entries.add(entry);
	}
	public List entries;
	public Long count;
	public void setCount(Long count){
		this.count = count;
	}
}
