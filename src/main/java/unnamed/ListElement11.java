/*
 * Collects children of group 12 and type 1474 as FormattedPropertyNode items in a lazily created
 * ordered list, and passes every other child to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListElement11 extends XmlElement3 {

	public List items;

	public ListElement11(int group, int type) {
		super(group, type);
	}

	@Override
	public void attachChild(int group, int type, ChildElement3 object) {
		switch (group) {
		case 12:
			switch (type) {
			case 1474:
				addItem((FormattedPropertyNode)object);
				return;
			}
			break;
		}
		super.attachChild(group, type, object);
	}

	/**
	 * items stays null until the first item is added.
	 */
	public void addItem(FormattedPropertyNode item) {
		if (items == null) {
			items = new ArrayList();
		}
		items.add(item);
	}

}
