/*
 * Holds per-session settings that are serialized with default field handling and can be cloned.
 * clone gives the copy its own ResponseControl array and properties Hashtable, so replacing
 * entries in the copy leaves the original's untouched. setPi stores a clone of the control it is
 * given.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;

public class SessionSettings implements Serializable, Cloneable {
	private static Object lock = new Object();
	private static int instanceCount = 0;

	private int timeLimit = 0;
	/**
	 * Fields start at timeLimit 0, retryLimit 10 and enabled false; readObject restores the saved
	 * values through defaultReadObject.
	 */
	private int retryLimit = 10;
	private boolean enabled = false;
	private Marker5 handle = null;
	private ResponseControl[] pis = null;
	private Hashtable properties = null;

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		stream.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream stream) throws IOException {
		stream.defaultWriteObject();
	}

	public void setPi(ResponseControl pi) {
		// Null clears the array; any other control becomes a one-element array holding a clone of
		// it.
		if (pi == null) {
			pis = null;
		} else {
			pis = new ResponseControl[1];
			pis[0] = (ResponseControl) pi.clone();
		}
	}
	/**
	 * Clone these settings
	 * 
	 * @return a copy of these settings
	 */
	@Override
	public Object clone() {
		try {
			Object obj = super.clone();
			// The array is copied shallowly, so the clone shares the ResponseControl objects.
			if (pis != null) {
				((SessionSettings) obj).pis = pis.clone();
			}
			if (properties != null) {
				((SessionSettings) obj).properties = ((Hashtable) properties
						.clone());
			}
			return obj;
		} catch (CloneNotSupportedException e) {
			// super.clone does not throw here because the class implements Cloneable.
			throw new RuntimeException("Internal error, cannot create clone");
		}
	}



	public int getTimeLimit() {
		return timeLimit;
	}

	public ResponseControl[] getPis() {
		// Returns the internal array itself, so a caller can replace its elements.
		return pis;
	}
}
