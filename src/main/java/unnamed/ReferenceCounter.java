/*
 * Pairs one target object with the Integer owners that share it; the constructor records the first
 * owner.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

public class ReferenceCounter {

	private final Vector owners = new Vector();
	final Matchable target;

	public ReferenceCounter(final Matchable target, final Integer owner) {
		this.target = target;
		owners.add(owner);
	}

	public Object getObject() {
		return target;
	}

	public boolean addOwner(final Integer owner) {
		synchronized (owners) {
			boolean unique = true;

			Iterator iterator = owners.iterator();
			while (iterator.hasNext()) {
				Object next = iterator.next();

				// Owners compare by value, so an equal Integer is not added again and addOwner
				// returns false.
				if (((Integer)next).compareTo(owner) == 0) {
					unique = false;
					break;
				}
			}

			if (unique)
				owners.add(owner);

			return unique;
		}
	}

	public Vector getOwners() {
		return owners;
	}

}
