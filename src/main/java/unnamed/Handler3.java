/*
 * Declares two callbacks: process, which may throw SnmpException, and finish.
 */
package unnamed;

public interface Handler3 {

	public void process(Context4 context, VersionedTimeout response, Object request,
			ObjectId cacheEntry) throws SnmpException;

	public void finish(Context4 context, ObjectId cacheEntry);
}
