/*
 * Stores children in namespace 0 with id 923 as FormulaField entries in a list, and hands every
 * other child to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RecordList extends ElementBase {

	public List entries;
	
	public RecordList(int ns, int id) {
		super(ns, id);
	}

	@Override
	public void attachChild(int ns, int id, ChildElement3 child) {
		if(ns == 0)
			switch(id) {
			case 923:
				addEntry((FormulaField)child);
				return;
			}
		super.attachChild(ns, id, child);
	}

	public void addEntry(FormulaField text) {
		// The list stays null until the first entry arrives.
		if(entries == null)
			entries = new ArrayList();
		entries.add(text);
	}
}
