/*
 * Keeps the element's count attribute as a Long and gathers its namespace-28, name-625 children as
 * PivotDataField objects in arrival order; other children are handed to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ItemListCountElement extends XmlElement3{
	public List items;
	public Long count;
	public ItemListCountElement(int namespaceId, int nameId){
		super(namespaceId,nameId);
	}
	public void attachChild(int namespaceId, int nameId,ChildElement3 date3){
		switch(namespaceId){
		case 28:
			switch(nameId){
				case 625:
					addItem((PivotDataField)date3);
					return;
			}
		default:
			break;
		}
		super.attachChild(namespaceId, nameId,date3);
	}
	public void setCount(Long test3){
		count=test3;
	}
	/**
	 * The list is created on first use, so it is null for an element without matching children.
	 */
	public void addItem(PivotDataField test3){
		if(this.items==null){
			items=new ArrayList();
		}
		items.add(test3);
	}
	public void startElement(String test1, String test2, String test3,Attributes xxx){
		
		// Read by local name; when absent, the field keeps its previous value.
		String count=xxx.getValue("count");
		if(count!=null){
			setCount(getLong(count));
		}
		super.startElement(test1, test2, test3,xxx);
	}
}
