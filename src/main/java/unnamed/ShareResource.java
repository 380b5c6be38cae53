package unnamed;

import java.io.IOException;

/**
 * Share backed by a NamedItem source and served through a NetworkShareFile.
 */
class ShareResource
    implements HostConnection
{

    final NetworkShareFile server;
    private final NamedItem source;
    private final String shareName;

    ShareResource(NetworkShareFile srv, NamedItem src, String share)
    {
        server = srv;
        source = src;
        shareName = share;
    }

    ShareResource(NetworkShareFile srv, String url, String share)
    {
        server = srv;
        source = new NamedItem(url);
        shareName = share;
    }

    ShareResource(NetworkShareFile srv, byte data[], String share)
    {
        server = srv;
        source = new NamedItem(data);
        shareName = share;
    }

    /**
     * Builds a UNC path from the server name. For example, server "srv" and lpath "docs" give
     * \\srv\docs.
     */
    public String mapName(String lpath)
    {
        return String.format("\\\\%s\\%s", new Object[] {
            server.getServerName(), lpath
        });
    }

    public NetworkSession open(EventArg ew, String lpath)
    {
        return new NetworkPort(ew, source, lpath, shareName);
    }

    /**
     * Writes the leading 2, then the share name, then the source bytes. Anything reading this back
     * must use the same order.
     */
    public void write(DataWriter writer)
        throws IOException
    {
        writer.writeInt(2);
        writer.writeString(shareName);
        writer.writeByteArray(source.getNameBytes());
    }

    /**
     * Returns the source's name, not the server's.
     */
    public String getHostName()
    {
        return source.getName();
    }
}
