/*
 * Collects MarkupElement200 children of one XML element into a lazily created list and records its
 * count attribute.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ExtraItemListElement extends XmlElement3 {
	public List extraItems;
	
	/** Item count */
	public Long itemCount;
	
	public ExtraItemListElement(int i, int j) {
		super(i, j);
	}
	
	/**
	 * Only id 1380 under namespace 28 is kept, appended in arrival order. Every other pair falls
	 * through to the superclass.
	 */
	@Override
	public void attachChild(int i, int j, ChildElement3 child) {
		switch(i) {
		case 28:
			switch(j) {
			case 1380:
				addExtraItem((MarkupElement200) child);
				return;
			}
	    default:
			super.attachChild(i, j, child);
		}
	}
	
	public void setItemCount(Long itemCount) {
		this.itemCount = itemCount;
	}
	
	public void addExtraItem(MarkupElement200 extraItem) {
		if (extraItems == null) {
			extraItems = new ArrayList();
		}
		extraItems.add(extraItem);
	}
	
	@Override
	public void startElement(String s, String s1, String s2, Attributes attributes) {
		String s3 = attributes.getValue("count");
		if (s3 != null) {
			setItemCount(getLong(s3));
		}
		super.startElement(s, s1, s2, attributes);
	}
}
