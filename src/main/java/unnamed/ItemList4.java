/*
 * Collects ListItem children, built for site 35 id 1533, into a lazily created list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemList4 extends ElementBase
{
	public List items;

	public ItemList4(int siteID, int againstID) {
		super(siteID, againstID);
	}

	@Override
	public void attachChild(int siteID, int againstID, ChildElement3 el) {
		if (siteID == 35) switch (againstID) {

			case 1533:
			addItem((ListItem)el); 
			return;

		}
		super.attachChild(siteID, againstID, el);
	}

	@Override
	public ChildElement3 createChild(int siteID, int againstID) {
		// Uses the same site and id as addChild, so items created here are the ones addChild
		// accepts.
		if (siteID == 35) switch (againstID) {

			case 1533: 
			return new ListItem(siteID, againstID);
		}
		return super.createChild(siteID, againstID);
	}

	public void addItem(ListItem item) {
		// The list stays null until the first item, so readers must handle null for an empty
		// element.
		if (items == null) {
			items = new ArrayList();
		}
		items.add(item);
	}
}
