/*
 * Collects the typed values of an element's children into items, converting each child by its
 * prefix id in namespace 19 and handing any other child to ElementBase. startElement reads the
 * optional baseType and size attributes before the base class handles the element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element holding a list of typed child values, with optional baseType and
 * size attributes.
 */

public class SubContent extends ElementBase {
	public List items;
	public VariantType baseType;
	public long size;

	public SubContent(int tagId, int ns) {
		super(tagId, ns);
	}

	@Override
	public void attachChild(int namespaceId, int prefixId, ChildElement3 child) {
		switch (namespaceId) {
		case 19:
			switch (prefixId) {
			case 1991:
				// Each case converts through an ElementBase helper chosen by prefix id, so an
				// item's Java type depends on the child's tag, not on baseType.
				addItem(((ElementBase) child).getBigInteger());
				return;

			case 1503:
				addItem(((ElementBase) child).toDoubleObject());
				return;

			case 1019:
			case 1989:
				addItem(((ElementBase) child).toIntegerObject());
				return;

			case 1990:
			case 1020:
				addItem(((ElementBase) child).toLongObject());
				return;

			case 635:
			case 853:
			case 2028:
				// These three ids store the child element itself, unconverted.
				addItem(child);
				return;

			case 1017:
				addItem(((ElementBase) child).toByteObject());
				return;

			case 501:
			case 613:
			case 816:
			case 1151:
			case 1152:
			case 386:
				addItem(((ElementBase) child).getText());
				return;

			case 366:
				addItem(((ElementBase) child).toBooleanObject());
				return;

			case 1988:
			case 1018:
				addItem(((ElementBase) child).toShortObject());
				return;

			case 1502:
				addItem(((ElementBase) child).toFloatObject());
				return;
			}
		}

		super.attachChild(namespaceId, prefixId, child);
	}

	/**
	 * Adds an item to the list of items.
	 * 
	 * @param o
	 *            the item object to be added
	 */

	public void addItem(Object o) {
		// items stays null until the first child is added, so an element without recognised
		// children leaves it null.
		if (items == null)
			items = new ArrayList();

		items.add(o);
	}

	public void setBaseType(VariantType baseType) {
		this.baseType = baseType;
	}

	public void setSize(long size) {
		this.size = size;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes oAttrs) {
		String attr;

		if ((attr = oAttrs.getValue("baseType")) != null)
			setBaseType(VariantType.fromString(attr));

		if ((attr = oAttrs.getValue("size")) != null)
			setSize(Long.parseLong(attr));

		super.startElement(uri, localName, qName, oAttrs);
	}
}
