package unnamed;

import java.io.IOException;

/**
 * Share backed by a Document2 source and served through a FileServer.
 */
class ShareResource
    implements ShareLocation
{

    final FileServer server;
    private final Document2 source;
    private final String shareName;

    ShareResource(FileServer srv, Document2 src, String share)
    {
        server = srv;
        source = src;
        shareName = share;
    }

    ShareResource(FileServer srv, String url, String share)
    {
        server = srv;
        source = new Document2(url);
        shareName = share;
    }

    ShareResource(FileServer srv, byte data[], String share)
    {
        server = srv;
        source = new Document2(data);
        shareName = share;
    }

    /**
     * Builds a UNC path from the server name. For example, server "srv" and lpath "docs" give
     * \\srv\docs.
     */
    public String getUncPath(String lpath)
    {
        return String.format("\\\\%s\\%s", new Object[] {
            server.getServerName(), lpath
        });
    }

    public NetworkSession openSession(EventArg ew, String lpath)
    {
        return new ShareSession(ew, source, lpath, shareName);
    }

    /**
     * Writes the leading 2, then the share name, then the source bytes. Anything reading this back
     * must use the same order.
     */
    public void writeTo(DataWriter writer)
        throws IOException
    {
        writer.writeInt(2);
        writer.writeString(shareName);
        writer.writeData(source.getData());
    }

    /**
     * Returns the source's name, not the server's.
     */
    public String getHostName()
    {
        return source.getName();
    }
}
