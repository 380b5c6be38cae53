/*
 * XML element that collects FieldRefElement children (namespace 0x1C, tag 0x7A1) in arrival order.
 * When the element starts, it reads its "c" attribute as a Long count. Other children go to
 * XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public  class ItemsElement extends XmlElement3 {

	/**
	 * Value of the "c" attribute.
	 */
	public   Long count;

	public  List entries;

	public ItemsElement(int namespace, int tag){
		super(namespace, tag);
	}
	
	@Override
	public void attachChild(int namespace, int tag, ChildElement3 element) {
    	if (namespace==0x1C)
			switch(tag){
	   			case 0x7A1:
	   				addEntry((FieldRefElement)element);
	   				return;
			}
    	super.attachChild(namespace, tag, element);
    }
		
	public void addEntry(FieldRefElement entry){
		 // entries stays null until the first matching child arrives, so readers must handle a
		 // null list.
		 if ( entries==null )
			 entries = new ArrayList();
		 this.entries.add(entry);
	}
	
	public void setCount(Long count) {
		  this.count = count;
	  }

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts){
		String s = null;
		// When "c" is absent, count keeps its previous value, which is null for a new element.
		if ( (s = atts.getValue("c"))!=null)
			setCount(getLong(s));
		
		super.startElement(namespaceURI, localName, qName, atts);
	}
	
}
