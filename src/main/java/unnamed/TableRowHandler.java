/*
 * Collects children tagged 659 under namespace 28 into a layouts list created on first use, and
 * passes every other child on to the parent class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TableRowHandler extends XmlElement3 {

	public TableRowHandler(int namespaceTag, int id) {
		super(namespaceTag, id);
	}

	/**
	 * Null until the first matching child is attached.
	 */
	public List layouts;
	public void addLayout(MarkupElement95 val)
	{
		if (layouts == null)
			layouts=new ArrayList();
		layouts.add(val);
	}
	
	@Override
	public void attachChild(int namespaceTag,int elementTag,ChildElement3 child)
	{	
		switch(namespaceTag) {
			case 28:
				switch(elementTag) {
					case 659:
						addLayout((MarkupElement95)child);
						return;
					default: break;
				}
			break;
		}
		super.attachChild(namespaceTag, elementTag,child);
	}
}
