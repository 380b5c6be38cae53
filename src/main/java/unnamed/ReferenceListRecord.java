/*
 * Collects repeated child records parsed under this element: a child with namespace 28 and element
 * id 1675 is built by createChild as a SheetRecord and appended by addChild to records, while
 * every other pair is handled by the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ReferenceListRecord extends ElementBase {
	/**
	 * Stays null until the first matching child is added, so readers must allow for a null list.
	 */
	public List records;
	public ReferenceListRecord(final int namespace, final int elementId) {
		super(namespace, elementId);
	}
	@Override
	public void attachChild(final int namespace, final int elementId, final ChildElement3 child) {
		switch (namespace) {
		case 28:
			switch (elementId) {
			case 1675:
				this.addRecord((SheetRecord) child);
				return;
			}
			break;
		}
		super.attachChild(namespace, elementId, child);
	}
	public void addRecord(final SheetRecord record) {
		if (this.records == null) {
			this.records = new ArrayList();
		}
		this.records.add(record);
	}
	@Override
	public ChildElement3 createChild(final int namespace, final int elementId) {
		switch (namespace) {
		case 28:
			switch (elementId) {
			case 1675:
				return new SheetRecord(namespace, elementId);
			}
			break;
		}
		return super.createChild(namespace, elementId);
	}
}
