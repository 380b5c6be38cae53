/*
 * Collects children tagged 845 under namespace 28 into a list that is created on first use. Also
 * reads an optional count attribute as a Long. Every other child goes to the parent class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedHandler extends XmlElement3 {

	public CountedHandler(int namespaceTag, int id) {
		super(namespaceTag, id);
	}

	/**
	 * Null until the first matching child arrives, so readers must handle null as well as a list.
	 */
	public List entries;
	public void addEntry(MarkupElement116 val)
	{
		if (entries == null)
			entries=new ArrayList();
		entries.add(val);
	}
	
	@Override
	public void attachChild(int namespaceTag,int elementTag,ChildElement3 child)
	{	
		switch(namespaceTag) {
			case 28:
				// A matching child is cast to MarkupElement116 and returns early. Any other tag
				// breaks out of the switch and reaches the parent's attachChild.
				switch(elementTag) {
					case 845:
						addEntry((MarkupElement116)child);
						return;
					default: break;
				}
			break;
		}
		super.attachChild(namespaceTag, elementTag,child);
	}
	public Long count;
	public void setCount(Long count) {
		this.count = count;
	}
	@Override
	public void startElement(String uri,String localName,String tag,Attributes attr) {
		// When the attribute is missing, count keeps its previous value, which is null on a new
		// handler.
		String value = attr.getValue("count");
		if (value != null)
			setCount(getLong(value));
		super.startElement(uri,localName,tag,attr);
	}

}
