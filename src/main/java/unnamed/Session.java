/*
 * Stores a version, target, method, properties table, payload and anonymous flag, all set by the
 * constructor; the version default of 3 is always overwritten. Only the anonymous flag can be read
 * back.
 */
package unnamed;

import java.util.Hashtable;

public class Session {

	private int version = 3;
	private String target = null;
	private String method = null;
	private Hashtable properties = null;
	private Object payload = null;
	private boolean anonymous;

	public Session(int version, String target, String method, boolean anon, Hashtable properties, Object payload) {
		this.version = version;
		this.target = target;
		this.method = method;
		this.anonymous = anon;
		this.properties = properties;
		this.payload = payload;
	}

	public final boolean isAnonymous() {
		return anonymous;
	}
	
}
