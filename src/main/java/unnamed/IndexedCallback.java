/*
 * DiscoveryListener for an NbnsClient that forwards each address string unchanged to a
 * LocatorListener. It carries a NamedItem and an index, both fixed at construction, for callers to
 * read back.
 */
package unnamed;

/**
 * Discovery listener that passes addresses on to a text callback and carries
 * a document and an index.
 */

public class IndexedCallback extends DiscoveryListener {
	final NbnsClient host;
	private final LocatorListener listener;
	final int index;
	private final NamedItem holder;

	IndexedCallback(NbnsClient _this, LocatorListener newListener,
			NamedItem sourceHolder, int _index) {
		super(_this);
		this.host = _this;
		this.listener = newListener;
		this.holder = sourceHolder;
		this.index = _index;
	}

	/**
	 * Lets events be passed back to the listener.
	 */

	@Override
	protected void onAddress(String str) {
		listener.onText(str);
	}

	public NamedItem getHolder() {
		return holder;
	}
}
