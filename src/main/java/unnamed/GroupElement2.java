/*
 * Under group 35, gathers NumberingElement children (440) into a list created on first use, and
 * keeps one ListBlock header (278), with later headers replacing earlier ones. Other codes go to
 * ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GroupElement2 extends ElementBase {
	public ListBlock header;
	public List entries;
	public GroupElement2(int a1, int a2) {
		super(a1, a2);
	}

	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 a3){
		switch (namespaceId){
			case 35:
				switch (nameId){
					case 440: addEntry((NumberingElement)a3); return;
					case 278: setHeader((ListBlock)a3); return;
				}
				break;
		}
		super.attachChild(namespaceId, nameId, a3);
	}

	public void addEntry(NumberingElement entry) {
		if (entries == null)
			entries = new ArrayList();
		entries.add(entry);
	}

	public void setHeader(ListBlock header) {
		this.header = header;
	}
}
