/*
 * SAX-built element that stores recognised child elements in public fields and its id attribute in
 * docId. attachChild routes children with namespace id 35 by local id into a list of items, four
 * border fields, a start and end range and a table look, and passes anything else to the
 * superclass. A later child with the same id replaces the earlier one, except items, which keep
 * every child.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class DrawingIdElement extends XmlElement3 {
	
	@Override
	public void attachChild(int namespaceId, int localId, ChildElement3 child) {
		// Each cast assumes the child built for that id has the matching type; otherwise a
		// ClassCastException is thrown.
		if (namespaceId == 35) {
			switch (localId) {
				case 699: {
					this.addItem((ItemElement) child);
					return;
				}
				case 1193: {
					this.setBottomBorder((MarkupElement509) child);
					return;
				}
				case 1194: {
					this.setLeftBorder((MarkupElement509) child);
					return;
				}
				case 1195: {
					this.setRightBorder((MarkupElement509) child);
					return;
				}
				case 1191: {
					this.setTopBorder((MarkupElement509) child);
					return;
				}
				case 349: {
					this.setStartRange((StyleValueElement2) child);
					return;
				}
				case 355: {
					this.setEndRange((StyleValueElement2) child);
					return;
				}
				case 696: {
					this.setTableLook((TableLookElement) child);
					return;
				}
			}
		}
		super.attachChild(namespaceId, localId, child);
	}

	public void setTableLook(TableLookElement tableLook) {
		this.tableLook = tableLook;
	}

	public void addItem(ItemElement item) {
		// items stays null until the first item child arrives, so readers must treat null as no
		// items.
		if (items == null) {
			items = new ArrayList<ItemElement>();
		}
		items.add(item);
	}

	public void setTopBorder(MarkupElement509 topBorder) {
		this.topBorder = topBorder;
	}

	public void setBottomBorder(MarkupElement509 bottomBorder) {
		this.bottomBorder = bottomBorder;
	}

	public void setLeftBorder(MarkupElement509 leftBorder) {
		this.leftBorder = leftBorder;
	}

	public void setRightBorder(MarkupElement509 rightBorder) {
		this.rightBorder = rightBorder;
	}

	public DrawingIdElement(int namespaceId, int localId) {
		super(namespaceId, localId);
	}
	
	public void setDocId(BigInteger itemId) {
		this.docId = itemId;
	}

	public void setStartRange(StyleValueElement2 startRange) {
		this.startRange = startRange;
	}

	public void setEndRange(StyleValueElement2 endRange) {
		this.endRange = endRange;
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
		// The id is read before super.startElement, and only when the namespace-qualified
		// attribute is present; docId otherwise stays null.
		String attr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
		if (attr != null) {
			this.setDocId(parseBigInteger(attr));
		}
		super.startElement(namespaceURI, localName, qName, attributes);
	}
	
	public TableLookElement tableLook;
	public List items;
	public MarkupElement509 topBorder;
	public MarkupElement509 bottomBorder;
	public MarkupElement509 leftBorder;
	public MarkupElement509 rightBorder;
	public StyleValueElement2 startRange;
	public StyleValueElement2 endRange;
	public BigInteger docId;
}
