package unnamed;

/**
 * finish gets the same context and cache entry as process.
 */
public interface Handler3 {

	public void process(HandlerContext context, HandlerResponse response, Object request,
			HandlerEntry cacheEntry) throws HandlerException;

	public void finish(HandlerContext context, HandlerEntry cacheEntry);
}
