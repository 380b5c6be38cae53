/*
 * Print service for a network printer reached on its raw ports (LPR on 515 or a raw socket on
 * 9100, whichever PortSelector finds open on the host), stored with a tagged version. The host is
 * the address given by the user or found by discovery.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class HostEntry extends ConnectionSpec {

    public HostEntry() {
    }

    public HostEntry(String displayName, String address) {
        super(displayName, "InetPortDriver");
        super.address = address;
    }

    /**
     * The port lists are the file port's defaults; the data goes to the host's first open port.
     */
    @Override
    public ConnectionBase getPrinterInfo() {
        final String host = address;
        return new FilePortProvider(host, null, null, null, null, null) {
            @Override
            public OutputStream getOutputStream() throws IOException {
                return new PortSelector(host).getOutputStream();
            }
        };
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String describe() {
        return "25003D46-B5EF-4c09-9588-04BE3B84F446";
    }

    @Override
    public EventArg getContext() {
        return null;
    }

    @Override
    public void setContext(EventArg context) {
    }

    @Override
    public String getAddress3() {
        return address;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public byte getTypeCode() {
        return 1;
    }

    @Override
    public void writeTo(EndianDataWriter output) throws IOException {
        // readFrom checks this tag and version.
        ObjectPersister.writeIntPair(1230000969, 1, output);
        writeState(output);
    }

    @Override
    public void readFrom(DataReader input) throws IOException {
        TagVersion header = ObjectPersister.readPoint(input);
        if (header.tag != 1230000969) {
            Logger2.logInfo("Version tag missmatch");
            throw new IOException();
        }
        switch (header.version) {
            case 1:
                readState(input);
                break;
            default:
                Logger2.logInfo("Cannot restore version: " + Integer.toString(1230000969) + "_" + Integer.toString(header.version));
                throw new IOException();
        }
    }

    /**
     * Same class and the same address, ignoring case.
     */
    @Override
    public boolean isSameHost(ServerEntry other) {
        return other != null && other.getClass() == getClass() && address != null
                && address.equalsIgnoreCase(other.getAddress());
    }

    @Override
    public String getHostName() {
        return address;
    }

    @Override
    public String getServerName() {
        return null;
    }

    @Override
    public boolean isDynamic() {
        return false;
    }
}
