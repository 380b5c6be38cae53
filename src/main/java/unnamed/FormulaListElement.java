/*
 * Gathers the namespace-29, name-836 children as EquationElement objects in the order they are
 * attached. Any other child goes to XmlElement3, and items is null until the first match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FormulaListElement extends XmlElement3{
	public List items;
	public FormulaListElement(int dateFirst, int dateSecond){
		super(dateFirst,dateSecond);
	}
	
	public void attachChild(int dateFirst, int dateSecond,ChildElement3 date3){
		
		switch(dateFirst){
		case 29:
			switch(dateSecond){
				case 836:
					addItem((EquationElement)date3);
					return;
			}
		default:
			break;
		}
		super.attachChild(dateFirst, dateSecond,date3);
	}
	public void addItem(EquationElement items2){
		if(this.items==null){
			items=new ArrayList();
		}
		this.items.add(items2);
	}
}
