/*
 * Address list syntax tree: a display name (a phrase) followed by an angle address.
 */
package unnamed;

public class DomainEntryNode extends SimpleNode {
	public DomainEntryNode(int id) {
		super(id);
	}
}
