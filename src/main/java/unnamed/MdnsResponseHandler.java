/*
 * Parses each mDNS response packet into a DNS message, caches both its answer and additional
 * records, then hands only the answers to the consumer; a parse failure is logged and the packet
 * dropped.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

public class MdnsResponseHandler implements PrinterIdListener
{
	private final CollectionConsumer listener;

	public MdnsResponseHandler(CollectionConsumer listener)
	{
		this.listener = listener;
	}

	@Override
	public void onReceive(String host, int port, byte[] msgBuffer, int msgLength)
	{
		if (Logger2.isDebugEnabled())
		{
			Logger2.debug("Received mDNS response from: " + host + ":" + Integer.toString(port));
		}

		try
		{
			DnsMessage result = DnsMessage.read(new DataReader2(msgBuffer, 0));

			Vector records = result.getAnswers();
			ResourceCache.registerAll(records);
			ResourceCache.registerAll(result.getAdditionals());

			listener.populate(records);
		}
		catch (IOException e)
		{
			Logger2.logException(e);
		}
	}
}
