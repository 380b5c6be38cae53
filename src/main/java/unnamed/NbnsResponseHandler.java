/*
 * Record handler that forwards each incoming response to the pending request in the client's
 * activeRequests that has the same id. handleRecord logs, finds the listener and wraps the record
 * data in a NetbiosPacket for it; a response with no matching request is dropped without error.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

class NbnsResponseHandler extends AbstractRecordHandler
{
	final NbnsClient host;

	NbnsResponseHandler(NbnsClient host)
	{
		this.host = host;
	}

	private final synchronized DiscoveryListener findRequestById(int id)
	{
		DiscoveryListener discoveryListener = null;
		// Iterates under the lock of the shared list, so other code that also locks it cannot
		// change it mid-scan. The first listener with a matching id wins, and null means none
		// matched.
		synchronized( host.activeRequests )
		{
			Iterator iProviders = host.activeRequests.iterator();
			while( iProviders.hasNext())
			{
				DiscoveryListener check = (DiscoveryListener) iProviders.next();
				if( check.getId() == id)
				{
					discoveryListener = check;
					break;
				}
			}
		}
		return discoveryListener;
	}

	@Override
	protected void handleRecord( String remoteAddress, int remotePort, int id, DataReader in2)
		throws IOException
	{
		if( Log.isInfoEnabled())
		{
			Log.logInfo( String.format( "NBNS response from %s", remoteAddress));
		}
		DiscoveryListener discoveryListener = findRequestById( id);
		if( discoveryListener != null)
		{
			discoveryListener.onMessage( new NetbiosPacket( remoteAddress, remotePort, id, in2));
		}
	}
}
