package unnamed;

import java.io.IOException;

/**
 * Connection to one server: host name, channel opening, alias lookup and serialization.
 */
interface ServerLink
{
    String getHostName();

    PrinterInfo openChannel(Callback2 callbackToServer, String printName);

    String lookupAlias(String aliasName);

    void writeTo(DataWriter out) throws IOException;
}
