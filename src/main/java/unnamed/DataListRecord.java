/*
 * Collects DataRecord children with namespace 28 and id 1712 into dataRecords, which stays null
 * until the first one arrives. Any other child goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DataListRecord extends ElementBase {
	public List dataRecords;
	public DataListRecord(int namespace, int elementId) {
		super(namespace, elementId);
	}
	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		switch (namespace) {
		case 28:
			switch (elementId) {
			case 1712:
				this.addDataRecord((DataRecord)child);
				return;
			}
			break;
		}
		super.attachChild(namespace, elementId, child);
	}
	public void addDataRecord(DataRecord value) {
		if (this.dataRecords == null) {
			this.dataRecords = new ArrayList();
		}
		this.dataRecords.add(value);
	}
}
