/*
 * Abstract Channel that wraps a HostAddress. getValueClass reports HostAddress, and subclasses can
 * reach or replace the wrapped instance through the protected field.
 */
package unnamed;

public abstract class DelegatingAdapter extends Channel {
	protected HostAddress delegate;

	public DelegatingAdapter(HostAddress delegate) {
		this.delegate = delegate;
	}

	@Override
	public Class getChannelClass() {
		return HostAddress.class;
	}

	public HostAddress getDelegate() {
		return this.delegate;
	}
}
