/*
 * Collects the item children of a list element into items and records the count attribute.
 * createChildElement builds a PivotItem for parentId 28 and rank 679. addChildElement appends
 * children under that same key to items and passes every other key to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class PivotItems extends XmlElement3 {
	public Long count;
	public List items;

	public PivotItems(int parentId, int elementRank) {
		super(parentId, elementRank);
	}

	@Override
	public void addChildElement(int parentId, int elementRank, ChildElement3 child) {
		switch (parentId) {
			case 28:
				switch (elementRank) {
				case 679:
					addItem((PivotItem)child);
					return;
				}
				break;
		}
		super.addChildElement(parentId, elementRank, child);
	}

	/**
	 * Uses the same key that addChildElement checks. A child built here is a PivotItem, which that
	 * method's cast requires.
	 */
	@Override
	public ChildElement3 createChildElement(int parentId,int elementRank) {
		switch (parentId) {
			case 28:
				switch (elementRank) {
				case 679:
					return new PivotItem(parentId, elementRank);
				}
				break;
		}
		return super.createChildElement(parentId, elementRank);
	}


	@Override
	public void startElement(
			String namespaceURI,
			String lName, 
			String qName,
            Attributes attrs) {
		// count keeps the value from the attribute and is not compared with the number of items
		// actually added.
		String count = attrs.getValue("count");
		if (count != null)
			setCount(getLong(count));

		super.startElement(namespaceURI, lName, qName, attrs);
	}

	public void setCount(Long count) {
		this.count = count;
	}
	/**
	 * items is created on the first add, so it stays null rather than empty when no item child
	 * arrives. Items stay in arrival order.
	 */
	public void addItem(PivotItem pivotItem) {
		if (items == null) {
			items = new ArrayList();
		}
		items.add(pivotItem);
	}
}
