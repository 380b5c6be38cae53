/*
 * Both constructors pass a fixed 1 to VersionedNode.
 */
package unnamed;

public class DefaultVersionedNode extends VersionedNode {

	public DefaultVersionedNode() {
		super(1);
	}

	public DefaultVersionedNode(TypedBase node) {
		super(node, false, 1);
	}

}
