/*
 * Collects child elements with id 28 and tag 1244 into a list in arrival order and records the
 * count attribute as a Long; any other child goes to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CollectionCountElement extends XmlElement3 {
	public CollectionCountElement(int pId, int pTag) {
		super(pId, pTag);
	}


	@Override
	public void attachChild(int pId, int pTag, ChildElement3 pChild) {
		if (pId == 28) {
			switch (pTag) {
				case 1244:
					addItem((MarkupElement178)pChild);
					return;
			}
		}

		super.attachChild(pId, pTag, pChild);
	}

	public void addItem(MarkupElement178 pChild) {
		// The list is created lazily, so items stays null until the first matching child arrives.
		if (items == null)
			items = new ArrayList();
		items.add(pChild);
	}


	public void setCount(Long pCount) {
		count = pCount;
	}

	public List items;
	public Long count;


	@Override
	public void startElement(String uri,String name,String qName,Attributes a) {
		String s = a.getValue("count");
		if (s != null)
			setCount(getLong(s));
		super.startElement(uri,name,qName,a);
	}
}
