/*
 * Locator for one fixed host: it builds UNC paths to shares, opens lazy connections to a service
 * on that host, and serializes only the host name.
 */
package unnamed;

import java.io.IOException;

class UncHostLocator implements ServerLink
{
    final UncHost owner;
    private final String hostName;

    UncHostLocator(UncHost owner, String hostName)
    {
        this.owner = owner;
        this.hostName = hostName;
    }

    @Override
    public String lookupAlias(String shareName)
    {
        // For host srv and share docs this yields \\srv\docs, since each backslash in the format
        // string is doubled for Java escaping.
        return String.format("\\\\%s\\%s",
                                     hostName, shareName);
    }

    @Override
    public ConnectionBase openChannel(EventArg source, String service)
    {
        return new LazyConnection(source, hostName, service);
    }

    @Override
    public void writeTo(EndianDataWriter out)
    throws IOException
    {
        out.writeString(hostName);
    }

    @Override
    public String getHostName()
    {
        return hostName;
    }
}
