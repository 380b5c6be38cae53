package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListHolder extends XmlElement3 {

	public List items;

	public ListHolder(int i, int j) {
		super(i, j);
	}

	/**
	 * createChild builds ListItem for code 1718, which this method then collects in arrival order.
	 */
	@Override
	public void attachChild(int i, int j, ChildElement3 children) {
		if (i == 0x18) {
			switch (j) {
			default:
				break;

			case 1718:
				addItem((ListItem) children);
				return;
			}
		}
		super.attachChild(i, j, children);
	}

	public void addItem(ListItem listitem) {
		if (items == null)
			items = new ArrayList();
		items.add(listitem);
	}

	@Override
	public ChildElement3 createChild(int i, int j) {
		if (i == 0x18) {
			switch (j) {
			case 1718:
				return new ListItem(i, j);

			default:
				break;
			}
		}
		return super.createChild(i, j);
	}
}
