/*
 * Exposes a CompositeNode as the root by wrapping it once in a SimpleWrapper.
 */
package unnamed;

public class WrappedNodeProvider extends NdrSerializer {
	private final SimpleWrapper nodeWrapper;

	public WrappedNodeProvider(CompositeNode node) {
		nodeWrapper = new SimpleWrapper(node);
	}

	@Override
	public TypedBase getRoot() {
		return this.nodeWrapper;
	}
}
