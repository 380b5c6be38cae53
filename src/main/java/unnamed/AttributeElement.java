/*
 * Reads caption, count, fixed, underlined and visible attributes from a SAX start tag. It collects
 * ListItem children from namespace 28, tag 2085, into a list and passes every other child to the
 * superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class AttributeElement extends ParsedElement {

	/**
	 * This is a primitive, so it reads false when no v attribute was seen, while fixed and
	 * underlined stay null.
	 */
	public boolean visible;
	public List items;
	public String caption;
	public Long count;
	public Boolean fixed;
	public Boolean underlined;

	public AttributeElement(int uri, int tag) {
		super(uri, tag);
	}

	@Override
	public void attachChild(int uri, int tag, ChildElement3 child) {
		// The cast assumes that every child with this uri and tag is a ListItem; a different type
		// would throw ClassCastException.
		if (uri == 28) {
			switch (tag) {
			case 2085:
				addItem((ListItem) child);
				return;
			}
		}
		super.attachChild(uri, tag, child);
	}

	public void addItem(ListItem item) {
		if (items == null) {
			items = new ArrayList();
		}
		items.add(item);
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) {
		String chars = attributes.getValue("c");
		if (chars != null) {
			setCaption(chars);
		}
		chars = attributes.getValue("cp");
		if (chars != null) {
			// The cp attribute is converted by the inherited getLong.
			setCount(getLong(chars));
		}
		chars = attributes.getValue("f");
		if (chars != null) {
			// valueOf yields a Boolean object, which is assigned only when the attribute is
			// present.
			setFixed(BooleanParser.valueOf(chars));
		}
		chars = attributes.getValue("u");
		if (chars != null) {
			setUnderlined(BooleanParser.valueOf(chars));
		}
		chars = attributes.getValue("v");
		if (chars != null) {
			setVisible(BooleanParser.parseBoolean(chars));
		}
		super.startElement(uri, localName, name, attributes);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setCount(Long count) {
		this.count = count;
	}

	public void setFixed(Boolean fixed) {
		this.fixed = fixed;
	}

	public void setUnderlined(Boolean underlined) {
		this.underlined = underlined;
	}
}
