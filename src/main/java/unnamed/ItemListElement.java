/*
 * Collects an XML element's children into two lists created on first use: name code 596 in
 * namespace 28 goes to items, name code 941 in namespace 0 to columns, and any other child to the
 * base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListElement extends ElementBase
{
    public ItemListElement(int namespaceId, int nameId) {
		super(namespaceId, nameId);
	}

    /**
     * Null until the first item arrives, so readers must handle a missing list.
     */
    public List items;
    /** The table grid's gridCol children (namespace 0, 941), in document order. */
    public List columns;

	public void addItem(MarkupElement79 value) {
		if (this.items == null)
			this.items = new ArrayList();
		this.items.add(value);
	}

	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 value) {
		switch (namespaceId) {
		case 0:
			if (nameId == 941) {
				if (this.columns == null)
					this.columns = new ArrayList();
				this.columns.add(value);
				return;
			}
			break;
		case 28: {
			switch(nameId) {
				case 596:
					addItem((MarkupElement79)value);
					return;
			}
			break;
		}
		}
		super.attachChild(namespaceId, nameId, value);
	}

}
