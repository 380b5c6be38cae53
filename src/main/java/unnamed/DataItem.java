/*
 * Element that stores its c attribute as a Long count and collects children with namespace 28, id
 * 1953 into items as MarkupElement316 objects. Other children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class DataItem extends ElementBase {
	public List items;
	public Long count;

	public DataItem(int pNamespace, int pId) {
		super(pNamespace, pId);
	}



	@Override
	public void attachChild(int pNamespace, int pId, ChildElement3 pElement) {
		switch (pNamespace) {
			case 28:
				switch (pId) {
					case 1953:
						addItem((MarkupElement316) pElement);
					return;
				}
			break;
		}
		super.attachChild(pNamespace, pId, pElement);
	}

	public void addItem(MarkupElement316 pItem) {
		// items stays null until the first MarkupElement316 is added.
		if (items == null)
			items = new ArrayList();
		items.add(pItem);
	}

	public void setCount(Long count) {
		this.count = count;
	}

	@Override
	public void startElement(String sNamespace, String sId, String elemName, Attributes attrs) {
		String _val = attrs.getValue("c");
		if (_val != null) {
			// The text is converted by the inherited getLong. If the attribute is missing, count
			// is left as it was.
			setCount(getLong(_val));
		}
		super.startElement(sNamespace, sId, elemName, attrs);
	}


}
