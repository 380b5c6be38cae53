/*
 * Gathers the child elements of a container XML element while it is parsed. createChild picks the
 * class to build for two tags in namespace 35, and readChild later sorts each finished child: tag
 * 1510 fills a single field (pivotArea in namespace 16, dataField in namespace 35), and a fixed
 * set of other tags is appended to children in arrival order. Children outside those sets fall
 * through to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SheetContainer extends XmlElement3
{
	public BlockElement dataField;
	public ConditionalNode pivotArea;
	public List children;

	public SheetContainer(int namespace, int tag)
	{
		super(namespace, tag);
	}

	/**
	 * Creates the list on first use, so children stays null until a listed child is read.
	 */
	public void addChild(XmlElement3 element)
	{ if (children == null) this.children = new ArrayList();
		this.children.add(element); }

	@Override
	public void readChild(int namespace, int tag, ChildElement3 child) {
		switch (namespace) {
		default:
			break;
		case 16:
			switch (tag) {
			case 1850:
				addChild((XmlElement3)child); return;
			case 1510:
				// The child must be a ConditionalNode; a child of another type fails this cast
				// with ClassCastException.
				setPivotArea((ConditionalNode)child); return;
			}
			// Other tags in namespace 16 reach the superclass.
			break;
		case 35:
			switch (tag) {
			default:
				break;
			case 1596:
				addChild((XmlElement3)child); return;
			case 1747:
				addChild((XmlElement3)child); return;
			case 381:
				addChild((XmlElement3)child); return;
			case 1325:
				addChild((XmlElement3)child); return;
			case 664:
				addChild((XmlElement3)child); return;
			case 1236:
				addChild((XmlElement3)child); return;
			case 1235:
				addChild((XmlElement3)child); return;
			case 803:
				addChild((XmlElement3)child); return;
			case 802:
				addChild((XmlElement3)child); return;
			case 665:
				addChild((XmlElement3)child); return;
			case 251:
				addChild((XmlElement3)child); return;
			case 644:
				addChild((XmlElement3)child); return;
			case 643:
				addChild((XmlElement3)child); return;
			case 558:
				addChild((XmlElement3)child); return;
			case 569:
				addChild((XmlElement3)child); return;
			case 555:
				addChild((XmlElement3)child); return;
			case 874:
				addChild((XmlElement3)child); return;
			case 1046:
				addChild((XmlElement3)child); return;
			case 1510:
				// createChild builds a BlockElement for this tag, which matches the cast; a later
				// one replaces the earlier.
				setDataField((BlockElement)child); return;
			case 1268:
				addChild((XmlElement3)child); return;
			case 751:
				addChild((XmlElement3)child); return;
			case 890:
				addChild((XmlElement3)child); return;
			case 1487:
				addChild((XmlElement3)child); return;
			case 1845:
				addChild((XmlElement3)child); return;
			case 2096:
				addChild((XmlElement3)child); return;
			case 1850:
				addChild((XmlElement3)child); return;
			case 1653:
				addChild((XmlElement3)child); return;
			case 1416:
				addChild((XmlElement3)child); return;
			case 1087:
				addChild((XmlElement3)child); return;
			case 534:
				addChild((XmlElement3)child); return;
			case 1406:
				addChild((XmlElement3)child); return;
			case 2097:
				addChild((XmlElement3)child); return;
			case 1851:
				addChild((XmlElement3)child); return;
			case 891:
				addChild((XmlElement3)child); return;
			}
		}
		// Reached for any namespace other than 16 and 35 and for unlisted tags in those two.
		super.readChild(namespace, tag, child);
	}

	@Override
	public ChildElement3 createChild(int namespace, int tag)
	{
		switch (namespace) {
		default:
			break;
		case 35:
			switch (tag) {
			case 1850:
				// Only tags 1850 and 1510 get a specific class here; every other tag, including
				// the rest listed in readChild, is built by the superclass.
				return new XmlElement3(namespace, tag);
			case 1510:
				return new BlockElement(namespace, tag);
			}
		}
		return super.createChild(namespace, tag);
	}

	public void setDataField(BlockElement dataField)
	{ this.dataField = dataField; }

	public void setPivotArea(ConditionalNode pivotArea)
	{ this.pivotArea = pivotArea; }
}
