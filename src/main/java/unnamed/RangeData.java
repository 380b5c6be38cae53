/*
 * Holds one element's count, ns and o attributes and its MarkupElement183 children. startElement reads
 * the attributes before passing the element on to ElementBase. handleChild appends each child with
 * group 28 and id 1254 to items, in arrival order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class RangeData extends ElementBase {

	/**
	 * Null until the first MarkupElement183 is added.
	 */
	public List items;

	public long namespace;

	/**
	 * Null when the element has no c attribute.
	 */
	public Long count;

	public OwnerValue owner;

	public RangeData(int i, int j) {
		super(i, j);
	}

	public void setNamespace(long l) {
		namespace = l;
	}

	@Override
	public void attachChild(int i, int j, ChildElement3 child) {
		if (i != 28) {
			super.attachChild(i, j, child);
			return;
		}
		switch (j) {
		default:
			super.attachChild(i, j, child);
			return;
		case 1254: 
			// A child of another type under this id fails the cast.
			addItem((MarkupElement183) child);
			return;
		}
	}

	/**
	 * sets the owner read from the o attribute
	 */
	public void setOwner(OwnerValue ownerref) {
		owner = ownerref;
	}

	/**
	 * adds a child item
	 */
	public void addItem(MarkupElement183 sheetbreak) {
		if (items == null) {
			items = new ArrayList();
		}
		items.add(sheetbreak);
	}

	/**
	 * sets the count
	 * 
	 * @param inLong
	 *            - count
	 */
	public void setCount(Long inLong) {
		count = inLong;
	}

	/**
	 * reads the c, ns and o attributes into their setters
	 */
	@Override
	public void startElement(String s, String s1, String s2, org.xml.sax.Attributes attributes) {
		String attrValue;

		attrValue = attributes.getValue("c");
		if (attrValue != null)
			setCount(getLong(attrValue));

		attrValue = attributes.getValue("ns");
		if (attrValue != null)
			setNamespace(Long.parseLong(attrValue));

		attrValue = attributes.getValue("o");
		if (attrValue != null)
			setOwner(OwnerValue.fromValue(attrValue));

		super.startElement(s, s1, s2, attributes);
	}
}
