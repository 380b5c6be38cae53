/*
 * Gathers the namespace-35, name-887 children of its element as ContainerElementHandler objects in
 * arrival order. Other children pass to XmlElement3, and items stays null when none arrive.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FootnoteListElement extends XmlElement3{
	public List items;
	public FootnoteListElement(int dateFirst, int dateSecond){
		super(dateFirst,dateSecond);
	}
	public void attachChild(int dateFirst, int dateSecond,ChildElement3 date3){
		switch(dateFirst){
		case 35:
			switch(dateSecond){
				case 887:
					addItem((ContainerElementHandler)date3);
					return;
			}
		default:
			break;
		}
		super.attachChild(dateFirst, dateSecond,date3);
	}
	public void addItem(ContainerElementHandler items2){
		if(this.items==null){
			items = new ArrayList();
		}
		items.add(items2);
	}
	
}
