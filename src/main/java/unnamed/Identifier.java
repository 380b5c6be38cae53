/*
 * Wraps a string id and compares two wrappers by that string, returning a Boolean object.
 */
package unnamed;

public class Identifier {
	private String id;

	public Identifier(String id) {
		this.id = id;
	}

	public Boolean equalsId(Identifier other) {
		return new Boolean(id.equals(other.id));
	}

	@Override
	public String toString() {
		return id;
	}
}
