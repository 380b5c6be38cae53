/*
 * Abstract transport session whose subclasses supply socket opening, timeouts, connection checks,
 * channel opening, batched sending and receiving, byte writes and reset. The only concrete state
 * is the protected aborted flag, which isAborted reads.
 */
package unnamed;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Vector;

public abstract class NetworkSession
{

	public abstract int openSocket(int paramInt1, int paramInt2)
			throws UnknownHostException, ConnectionException;

	public abstract void setTimeout(int paramInt1, int paramInt2);

	public abstract boolean isConnected() throws UnknownHostException,
			ConnectionException;

	public abstract DocumentInfo getInfo();

	public abstract void flushOutput() throws IOException;

	public abstract void suspendReading();

	public abstract void resumeReading();

	public abstract void closeStreams()
			throws IOException;

	public abstract StreamHandle openChannel() throws UnknownHostException,
			ReasonException, ErrorCodeException, NotOpenException,
			RpcException, ConnectionException;

	public abstract void closeSession() throws IOException;

	public abstract void handleEvent(EventArg event);

	public abstract void sendData(String cs, String from, CacheEntry3 options)
			throws IOException;

	public abstract void sendBatch(Vector jobs);

	public abstract Collection filterRecipients(Collection btNames);

	public abstract void flush() throws IOException;

	public abstract void receiveBatch(Vector packets);

	public abstract void queueBatch(Vector jobList);

	public abstract void writeBytes(byte bytes[], int i, int j);

	public abstract void sendPackets(Vector vector)
			throws UnknownHostException, ConnectionException;

	public abstract void reset()
			throws UnknownHostException, ReasonException, ErrorCodeException, NotOpenException,
			RpcException;

	public boolean isAborted()
	{
		return aborted;
	}

	public abstract boolean hasPending();

	public abstract int readValue(int paramInt1, int paramInt2);

	public String toString()
	{
		// Formats as the runtime class's toString followed by the decimal hashCode in parentheses,
		// for example "class unnamed.X (12345)".
		return String.format("%s (%d)", new Object[] {
				getClass().toString(), Integer.valueOf(hashCode())
		});
	}

	/**
	 * The constructor sets this to false, and no method here changes it.
	 */
	protected boolean aborted;

	public NetworkSession()
	{
		aborted = false;
	}
}
