/*
 * Holds an element with an optional numeric count attribute and a list of table-style children.
 * The parser sets the count in startElement, and passes each child through attachChild. Children
 * other than namespace 28, tag 1067 go to the parent class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedItemsElement2 extends XmlElement3
{
	public Long count;
	public List items;

	public CountedItemsElement2(int ns, int tag)
	{
		super(ns, tag);
	}

	@Override
	public void attachChild(int ns, int tag, ChildElement3 element)
	{
		switch(ns)
		{
			case 28:
				switch(tag)
				{
					case 1067:
						addItem((TableStyleElement3) element);
						return;
					default:
						break;
				}
			default:
				break;
		}

		super.attachChild(ns, tag, element);
	}

	public void setCount(Long count)
	{
		this.count = count;
	}

	public void addItem(TableStyleElement3 item)
	{
		// The list is created on first use, so items stays null until a matching child arrives.
		if(items == null)
		{
			items = new ArrayList();
		}
		items.add(item);
	}

	public void startElement(String ns, String localName, String qname, Attributes attrs)
	{
		String value = attrs.getValue("count");
		if(!(value == null)){
			setCount(getLong(value));
		}
		super.startElement(ns, localName, qname, attrs);
	}
}
