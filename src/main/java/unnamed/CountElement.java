/*
 * Element handler that parses a "count" attribute into a Long and gathers matching child blocks
 * into a list in arrival order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountElement extends ElementBase {

	public Long count;
	public List items;

	public CountElement(int ns, int localId) {
		super(ns, localId);
	}

	@Override
	public void attachChild(int ns, int localId, ChildElement3 child) {
		// Only a child with namespace 28 and local id 854 goes into items, cast to StyleRefsBlock,
		// so any other type there throws ClassCastException.
		if (ns == 28) {
			switch (localId) {
			case 854:
				addItem((StyleRefsBlock) child);
				return;
			default:
			}
		}
		super.attachChild(ns, localId, child);
	}

	public void setCount(Long count) {
		this.count = count;
	}

	public void addItem(StyleRefsBlock item) {
		// The list is created lazily, so items stays null until the first matching child arrives.
		if (items == null) {
			items = new ArrayList();
		}
		items.add(item);
	}

	@Override
	public void startElement(String ns, String name, String qname, Attributes attrs) {
		String attrstr = attrs.getValue("count");
		if (attrstr != null) {
			Long objvalue = getLong(attrstr);
			setCount(objvalue);
		}
		super.startElement(ns, name, qname, attrs);
	}
}
