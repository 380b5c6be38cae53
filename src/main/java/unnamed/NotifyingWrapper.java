/*
 * Dispatcher sharing the delegate's lock that forwards each packet, then wakes every thread
 * waiting on that lock.
 */
package unnamed;

class NotifyingWrapper extends ThreadSafeDispatcher
{
	private final ThreadSafeDispatcher delegate;

	NotifyingWrapper(ThreadSafeDispatcher delegate)
	{
		super(delegate.lock);

		this.delegate = delegate;
	}

	@Override
	protected void dispatch(String address, BjnpPacket packet)
	{
		delegate.dispatch(address, packet);

		synchronized (lock)
		{
			lock.notifyAll();
		}
	}
}
