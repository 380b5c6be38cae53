/*
 * Address list syntax tree: the local part of an address spec, before the '@'.
 */
package unnamed;

public class LocalPartNode extends SimpleNode {
	public LocalPartNode(int id) {
		super(id);
	}
}
