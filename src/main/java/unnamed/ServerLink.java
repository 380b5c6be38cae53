/*
 * Describes a server endpoint: its host name, alias lookup, opening a channel for a named print
 * target with a callback, and writing itself to an EndianDataWriter.
 */
package unnamed;

import java.io.IOException;

interface ServerLink
{
    String getHostName();

    ConnectionBase openChannel(EventArg callbackToServer, String printName);

    String lookupAlias(String aliasName);

    void writeTo(EndianDataWriter out) throws IOException;
}
