/*
 * Declares name mapping, opening a NetworkSession for a target, writing through a DataWriter and
 * reporting the host name.
 */
package unnamed;

import java.io.IOException;

interface HostConnection
{
	String mapName(String name);
	NetworkSession open(EventArg arg, String target);
	void write(DataWriter writer) throws IOException;
	String getHostName();
}
