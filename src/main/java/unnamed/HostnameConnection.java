/*
 * Share target given by a DNS host name (one that contains a dot) rather than a NetBIOS name: the
 * print session resolves the name through DNS. Written to the stream as kind 1.
 */
package unnamed;

import java.io.IOException;

class HostnameConnection implements HostConnection
{
    final NetworkShareFile server;
    private final String hostName;
    private final String shareName;

    HostnameConnection(NetworkShareFile srv, String host, String share)
    {
        server = srv;
        hostName = host;
        shareName = share;
    }

    /**
     * Builds a UNC path from the host name, for example \\printhost.lan\queue.
     */
    public String mapName(String lpath)
    {
        return String.format("\\\\%s\\%s", new Object[] {
            hostName, lpath
        });
    }

    public NetworkSession open(EventArg ew, String lpath)
    {
        return new NetworkPort(ew, hostName, lpath, shareName);
    }

    public void write(DataWriter writer)
        throws IOException
    {
        writer.writeInt(1);
        writer.writeString(shareName);
        writer.writeString(hostName);
    }

    public String getHostName()
    {
        return hostName;
    }
}
