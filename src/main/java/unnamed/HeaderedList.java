/*
 * Element handler with one header and a list of entries. For namespace index 28, local-name index
 * 824 sets the header and replaces any earlier one, while 1684 appends a SheetViewSettings entry
 * in arrival order. All other children go to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HeaderedList extends ElementBase{
	public HeaderedList(int namespaceIndex, int tagIndex) {
		super(namespaceIndex,tagIndex);
	}
	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {
		if(namespaceIndex==28){
			switch(localNameIndex){
			case 824:
				setHeader((ChildListHandler2)child);	
				return;
			case 1684:
				addEntry((SheetViewSettings)child);	
				return;	
			}
		}
		super.attachChild(namespaceIndex,localNameIndex, child);
	}
	public void addEntry(SheetViewSettings entry) {
		// entries stays null until the first 1684 child arrives.
		if(entries==null){
			entries = new ArrayList();
		}
		entries.add(entry);
	}
	public ChildListHandler2 header;
	public void setHeader(ChildListHandler2 header){
		this.header = header;
	}
	public List entries;
}
