/*
 * DiscoveryListener for an NbnsClient that forwards each address string unchanged to a
 * TextCallback2. It carries a Document2 and an index, both fixed at construction, for callers to
 * read back.
 */
package unnamed;

/**
 * Discovery listener that passes addresses on to a text callback and carries
 * a document and an index.
 */

public class IndexedCallback extends DiscoveryListener {
	final NbnsClient host;
	private final TextCallback2 listener;
	final int index;
	private final Document2 holder;

	IndexedCallback(NbnsClient _this, TextCallback2 newListener,
			Document2 sourceHolder, int _index) {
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

	public Document2 getHolder() {
		return holder;
	}
}
