/*
 * Collects family-28, index-950 children into a list that is created on first use, and records a
 * count attribute parsed by getLong. The stored count is never compared with the number of items
 * actually added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedList5 extends ElementBase {
	public Long count;
	public List items;
	
	public CountedList5( int family, int index )
	{
		super(family,index);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void attachChild(int family, int index, ChildElement3 child) {
		if (family == 28) {
			switch (index) {
				case 950:
					add((MarkupElement140) child);
					return;
			}
		}
		super.attachChild(family, index, child);
	}
	
	public void setCount(Long count) { this.count=count; }
	@SuppressWarnings("unchecked")
	public void add(MarkupElement140 item) {
		// Because the list is created on the first add, items stays null for an element that has
		// no such children.
		if (items==null)
			items = new ArrayList();
		items.add(item);
	}


	@Override
    public void startElement(String uri, String xnam, String qnam, Attributes attributes) {
		String value = attributes.getValue("count");
		if (value != null)
			setCount(getLong(value));
		super.startElement(uri, xnam, qnam, attributes);
	}

	
}
