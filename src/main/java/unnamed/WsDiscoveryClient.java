/*
 * Sends a WS-Discovery Probe for devices and routes replies to a WsDiscoveryListener built with
 * the probe's message id. Each probe reopens the unicast channel and its reader thread on a random
 * local port. It can also reopen a channel on the discovery multicast group, so announcements
 * reach the same listener. The multicast channel and reader are replaced on each such probe, and
 * stop shuts down the base handler and the multicast reader.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.UUID;

//
// Web Services Discovery client.
//
public class WsDiscoveryClient extends BaseHandler
{
    private UdpChannel multicastChannel;
    private ReaderThread multicastReader;

    public WsDiscoveryClient(ContextSink sink)
    {
        super(sink);
    }

    public void probe(String address, boolean listenMulticast) throws IOException
    {
        // The random UUID becomes the MessageID of the envelope, and the same UUID is given to the
        // listener.
        UUID uuid = UUID.randomUUID();
        WsDiscoveryListener listener = new WsDiscoveryListener(uuid, this.source);

        // Any channel from an earlier probe is closed before a new one replaces it.
        if (this.target != null)
        {
            this.target.close();
        }

        int port = this.randomPort();
        this.target = new UdpChannel(address, port);
        this.target.setHandler(listener);
        this.target.open();
        this.thread = new ReaderThread("WSDReceiver", this.target);
        this.thread.start();

        // Builds the SOAP 1.2 envelope in memory. Its Types element asks only for wsdp:Device
        // endpoints.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(1000);
        OutputStreamWriter writer = new OutputStreamWriter(stream);
        writer.write("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
        writer.write("<soap:Envelope ");
        writer.write("xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" ");
        writer.write("xmlns:wsa=\"http://schemas.xmlsoap.org/ws/2004/08/addressing\" ");
        writer.write("xmlns:wsd=\"http://schemas.xmlsoap.org/ws/2005/04/discovery\" ");
        writer.write("xmlns:wsdp=\"http://schemas.xmlsoap.org/ws/2006/02/devprof\">");
        writer.write("<soap:Header>");
        writer.write("<wsa:To>urn:schemas-xmlsoap-org:ws:2005:04:discovery</wsa:To>");
        writer.write("<wsa:Action>http://schemas.xmlsoap.org/ws/2005/04/discovery/Probe</wsa:Action>");
        writer.write("<wsa:MessageID>urn:uuid:");
        writer.write(uuid.toString());
        writer.write("</wsa:MessageID>");
        writer.write("</soap:Header>");
        writer.write("<soap:Body>");
        writer.write("<wsd:Probe>");
        writer.write("<wsd:Types>wsdp:Device</wsd:Types>");
        writer.write("</wsd:Probe>");
        writer.write("</soap:Body>");
        writer.write("</soap:Envelope>");
        writer.flush();
        writer.close();
        stream.flush();
        byte[] message = stream.toByteArray();
        RepeatedSender.schedule(1, this.randomInRange(100, 300), this.target, "239.255.255.250", 3702, message);

        if (listenMulticast)
        {
            try
            {
                if (false)
                {
                    throw (IOException) null;
                }

                // Any previous multicast reader and channel are torn down before a new channel is
                // opened on the group address and port with the same listener.
                this.stopThread(this.multicastReader);
                this.multicastReader = null;
                if (this.multicastChannel != null)
                {
                    this.multicastChannel.close();
                    this.multicastChannel = null;
                }

                this.multicastChannel = new UdpChannel("239.255.255.250", 3702);
                this.multicastChannel.setHandler(listener);
                this.multicastChannel.open();
                this.multicastReader = new ReaderThread("WSDReceiver", this.multicastChannel);
                this.multicastReader.start();
            }
            catch (IOException e)
            {
                Logger2.logException(e);
            }
        }
    }

    @Override
    public void stop()
    {
        // Besides the base shutdown, stops the multicast reader and drops both multicast
        // references.
        super.stop();
        this.stopThread(this.multicastReader);
        this.multicastReader = null;
        this.multicastChannel = null;
    }
}
