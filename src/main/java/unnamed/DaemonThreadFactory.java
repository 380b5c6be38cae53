/*
 * Wraps each worker in a ThreadWrapper linked to this factory, with its daemon flag set as
 * requested.
 */
package unnamed;

/*
 *  Creates worker threads, optionally as daemon threads.
 */
public class DaemonThreadFactory implements ConfigSource
{

	@Override
	public ThreadBase newThread(String id, ThreadBase worker, boolean isDaemon)
	{
		ThreadWrapper res = new ThreadWrapper(this, id, worker);
		res.setDaemon(isDaemon);
		return res;
	}
}
