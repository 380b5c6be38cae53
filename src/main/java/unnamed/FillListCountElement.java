/*
 * Collects the namespace-28, name-854 children of its element, in arrival order, as
 * ColorTransformNode objects, and reads the element's count attribute as a Long; every other child
 * goes to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class FillListCountElement extends XmlElement3{
	public List items;
	public Long count;
	public FillListCountElement(int test1, int test2){
		super(test1,test2);
	}
	public void attachChild(int dateFirst, int dateSecond,ChildElement3 test3){
		switch(dateFirst){
		// This case has no break, so when the name does not match it falls into default and the
		// child reaches the superclass.
		case 28:
			
			switch(dateSecond){
				case 854:
					addItem((ColorTransformNode)test3);
					return;
			}
		default:
			break;
		}
		super.attachChild(dateFirst, dateSecond,test3);
	}
	public void setCount(Long test4){
		count=test4;
	}
	public void addItem(ColorTransformNode nodeChild){
		
		// items stays null until the first matching child arrives.
		if(this.items==null){
			items=new ArrayList();
		}
		items.add(nodeChild);
	}
	public void startElement(String test1, String test2, String test3,Attributes xxx){
		String count=xxx.getValue("count");
		// getLong converts the text; a missing count leaves the field unchanged.
		if(count!=null){
			setCount(getLong(count));
		}
		super.startElement(test1, test2, test3,xxx);
	}
}
