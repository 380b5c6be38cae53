/*
 * Pairs a Matchable owner with a Vector of Integer ids, seeded with setId, and adds a further id
 * only when no equal value is already present.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

public class UniqueIdList {

	final Matchable owner;
	private final Vector ids = new Vector();
	
	public UniqueIdList(Matchable owner, Integer setId) {
		super();
		this.owner = owner;
		ids.add(setId);
	}
	
	public Object getObject() {
		return owner;
	}
	
	public boolean addUnique(Integer id) {
		Vector ids = this.ids;
		// Holding the Vector's lock across the scan and the add stops two threads from both
		// inserting the same id.
		synchronized(ids) {
			for(Iterator it=ids.iterator(); it.hasNext();) {
				Integer id2 = (Integer) it.next();
				if (id2.compareTo(id)==0) {
					return false;
				}
			}
			ids.add(id);
			return true;
		}
	}
	
	public Vector getIds() {
		return ids;
	}

	
}
