package unnamed;

import java.net.URI;

public class Relationship {
	private String type;
	private IdentifiedItem id;
	private URI target;
	private boolean internal;

	/**
	 * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
	 */
	public Relationship(String id, String type, URI target, Boolean internal) {
		this.id = new IdentifiedItem(id);
		this.type = type;
		this.internal = internal;
		this.target = target;
	}

	public IdentifiedItem getId() {
		return id;
	}

	public URI getTarget() {
		return target;
	}

	public String getType() {
		return type;
	}

	@Override
	public String toString() {
		// Throws NullPointerException if target is null.
		return (this.internal ? "Internal" : "External") + ": Id=\""
				+ id.toString() + "\" Target=" + target.toString() + " Type=\""
				+ this.type + "\"";
	}
}
