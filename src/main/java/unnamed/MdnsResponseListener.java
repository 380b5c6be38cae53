/*
 * Decodes each received mDNS packet as a DNS message, registers its answer and additional records,
 * and passes only the answers to the CollectionConsumer given at construction.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

public class MdnsResponseListener implements PrinterIdListener
{
	public MdnsResponseListener( CollectionConsumer root )
	{
		this.listener = root;
	}
    private final CollectionConsumer listener;
	@Override
	public void onReceive( String remote_addr, int remote_port, byte [ ] received_data, int bytes )
	{
	    if( Log.isInfoEnabled() )
	        Log.logInfo( "Received mDNS response from: " + remote_addr + ":" + Integer.toString( remote_port ) );
		try
		{
	        DnsMessage message = DnsMessage.read( new DataReader2( received_data, 0 ) );
	        Vector recs = message.getAnswers();
	        ObjectRegistry.register( recs );
	        Vector additionals = message.getAdditionals();
	        ObjectRegistry.register( additionals );
	        listener.populate( recs );
		}
        catch( IOException e )
        {
            // A packet that fails to decode is logged and dropped, so the handler is not called
            // for it.
            Log.logThrowable( e );
        }
	}
}
