/*
 * Wraps another ParsedDataHandler. After that handler processes parsed data, this wakes every
 * thread waiting on the shared source.
 */
package unnamed;

class SyncDelegateHandler extends ParsedDataHandler {
		SyncDelegateHandler(ParsedDataHandler delegate) {
			super(delegate.source);
			this.delegate = delegate;
		}

		@Override
		protected void handleParsed(String id, BlockBase data) {
			delegate.handleParsed(id, data);
			synchronized (source) {
				source.notifyAll();
			}
		}

		private final ParsedDataHandler delegate;

}
