/*
 * Address list syntax tree: the source route of an angle address, the domains before its ':'.
 */
package unnamed;

public class GroupListNode extends SimpleNode {
	public GroupListNode(int id) {
		super(id);
	}
}
