/*
 * Routes child elements by namespace index and local-name index into three typed slots, casting
 * each child to the type of its slot. Any other index pair goes to the base class attachChild.
 */
package unnamed;

public class ContainerElement17 extends XmlElement3 {

	public MarkupElement9 pen;
	public MarkupElement61 brush;
	public ItemListElement18 font;

	public ContainerElement17(int xmlNsIndex, int localNameIndex) {
		super(xmlNsIndex, localNameIndex);
	}

	@Override
	public void attachChild(int xmlNsIndex, int localNameIndex, ChildElement3 wordElement) {
		// Only namespace index 28 is routed here. A child under one of the three local-name
		// indexes but of another class fails the cast with ClassCastException, and a later child
		// with the same index replaces the earlier one.
		if (xmlNsIndex == 28) {
			switch (localNameIndex) {
				case 275:
					setPen((MarkupElement9) wordElement);
					break;
				case 530:
					setBrush((MarkupElement61) wordElement);
					break;
				case 824:
					setFont((ItemListElement18) wordElement);
					break;
				default:
					super.attachChild(xmlNsIndex, localNameIndex, wordElement);

			}
		} else {
			super.attachChild(xmlNsIndex, localNameIndex, wordElement);
		}
	}

	public void setPen(MarkupElement9 child) {
		pen = child;
	}

	public void setBrush(MarkupElement61 child) {
		brush = child;
	}

	public void setFont(ItemListElement18 child) {
		font = child;
	}
}
