/*
 * Collects NumericValueElement children plus a count attribute. createChild builds the element for
 * selector 2085 in namespace 28 and addChild appends it, so both switches must agree on that code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedList6 extends ElementBase {
	/**
	 * Stays null until the first item arrives. The count attribute is stored as read and never
	 * compared with the list's size.
	 */
	public List items;
	public Long count;

	public CountedList6(int namespace, int elemCode) {
		super(namespace, elemCode);
	}

	@Override
	public void attachChild(int namespace, int selector, ChildElement3 child) {
		switch (namespace) {
		case 28:
			switch (selector) {
			case 2085:
				this.addItem((NumericValueElement) child);
				return;
			}
			break;
		}

		super.attachChild(namespace, selector, child);
	}

	public void setCount(Long obj) {
		this.count = obj;
	}

	public void addItem(NumericValueElement obj) {
		if (items == null)
			items = new ArrayList();
		items.add(obj);
	}

	@Override
	public ChildElement3 createChild(int namespace, int name) {
		switch (namespace) {
		case 28:
			switch (name) {
			case 2085:
				return new NumericValueElement(namespace, name);
			}
			break;
		}

		return super.createChild(namespace, name);
	}

	@Override
	public void startElement(String url, String tagName,
			String qualifiedName, Attributes atts) {
		String arg = atts.getValue("count");
		if (arg != null)
			this.setCount((getLong(arg)));

		super.startElement(url, tagName, qualifiedName, atts);
	}
}
