/*
 * Pairs a port with a response string and stamps its creation time for freshness checks.
 */
package unnamed;

class TimedResponse
{

	final int port;
	final String response;
	
	private final long createdAt;
	
	TimedResponse( int port, String response )
	{
		this.port = port;
		this.response = response;
		
		this.createdAt = System.currentTimeMillis();	
	}

	public final boolean isFresh( long thresholdMS )
	{
		long now = System.currentTimeMillis();
		long elapsed = now - this.createdAt; 
		// Strict less-than: an age of exactly thresholdMS counts as stale, and a threshold of 0 is
		// stale unless the clock moved backwards.
		return elapsed < thresholdMS;
	}

}
