/*
 * Records the count attribute as a Long when the element starts. SheetReference children reported
 * under parent 28 with element ID 628 are gathered into a list that is created when first needed,
 * and all other children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedElement extends ElementBase {
	
	public Long count;
	public List items;
	
	public CountedElement(int aParentID, int aElementID){
		super(aParentID, aElementID);
	}
	
	@Override
	public void addChildElement(int aParentID, int aElementID, ChildElement3 anInstance) {
		if (aParentID == 28) {
			switch(aElementID) {
			case 628:
				addItem((SheetReference) anInstance);
				return ;
			default:
				break;
			}
		}
		super.addChildElement(aParentID, aElementID, anInstance);
	}
	
	public void setCount(final Long aValue){
		this.count = aValue;
	}
	
	/**
	 * items stays null until the first SheetReference arrives.
	 */
	public void addItem(final SheetReference anItem){
		if(this.items == null){
			this.items = new ArrayList();
		}
		this.items.add(anItem);
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes){
		// Parsing is done by ElementBase.getLong; when the attribute is absent, count keeps its
		// previous value.
		String aValue = attributes.getValue("count");
		if(aValue != null){
			this.setCount(this.getLong(aValue));
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
