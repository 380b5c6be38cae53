/*
 * Connection entry for a host and share named by a UNC path such as \\server\share. The host part
 * picks the strategy: a name containing a dot uses UncHostLocator, and any other name uses
 * ServerShare. getPrinterInfo, getHostName and getServerName delegate to that strategy, and the
 * optional context is handed to it when a channel is opened. writeTo persists the state under a
 * fixed tag as version 2, while readFrom reads both the version 1 and version 2 layouts.
 */
package unnamed;

import java.io.IOException;

/**
 * A host reached through a UNC path.
 */
public class UncHost extends ConnectionSpec {

    private EventArg context;

    private ServerLink hostStrategy;

    public UncHost() {
        super();
    }

    /**
     * The address is not parsed from a path here; the strategy resolves it from friendlyName,
     * which this constructor does not set itself.
     */
    public UncHost(NetBiosName netBiosName, String printerId, String providerScheme, EventArg context) {
        super(printerId, providerScheme);
        this.context = context;
        hostStrategy = new ServerShare(this, netBiosName);
        address = hostStrategy.lookupAlias(friendlyName);
    }

    public UncHost(NetBiosName netBiosName, String alias, String printerId, String providerScheme, EventArg context) {
        super(printerId, providerScheme);

        this.context = context;
        hostStrategy = new ServerShare(this, netBiosName);
        address = hostStrategy.lookupAlias(alias);
    }

    public UncHost(String address, String providerScheme, EventArg context) {
        // Removes every double backslash, then splits on single backslashes, so \\srv\docs becomes
        // srv and docs. Anything other than exactly two parts is rejected, such as \\srv alone or
        // \\srv\docs\sub.
        String[] parts = address.replace("\\\\", "").split("\\\\");
        if (parts == null || parts.length != 2) {
            throw new RuntimeException("Invalid UNC path");
        }

        friendlyName = parts[1];
        this.moduleId = providerScheme;
        this.context = context;

        if (parts[0].contains(".")) {
            hostStrategy = new UncHostLocator(this, parts[0]);
        } else {
            hostStrategy = new ServerShare(this, parts[0]);
        }

        this.address = address;
        defaultName = friendlyName;
    }

    public UncHost(String friendlyName, String address, String providerScheme, EventArg context) {
        this(address, providerScheme, context);
        // Replaces the share name set by the delegated constructor, while defaultName still holds
        // the share name.
        this.friendlyName = friendlyName;
    }

    /**
     * Uses the same split as the path constructor and returns null unless the address has exactly
     * two parts.
     */
    private final String getShareName() {
        String[] parts = address.replace("\\\\", "").split("\\\\");

        if (parts != null && parts.length == 2) {
            return parts[1]; // share name
        }

        return null;
    }

    /**
     * In the version 1 layout the base state is followed by the host name as a string, and the
     * strategy is chosen by the same dot rule as the path constructor.
     */
    private final void readLegacyHost(DataReader reader) throws IOException {
        readState(reader);
        String hostName = reader.readString();

        // domain name
        if (hostName.contains(".")) {
            hostStrategy = new UncHostLocator(this, hostName);
        } else { // netbios/computer name
            hostStrategy = new ServerShare(this, hostName);
        }

        readContext(reader);
    }

    private final void readHost(DataReader reader) throws IOException {
        readState(reader);

        // The version 2 layout stores the host kind explicitly: kind 1 is followed by a string and
        // kind 2 by a byte array. Any other kind ends the read with an IOException.
        int hostType = reader.readInt();

        switch (hostType) {
            case 1: { // domain name
                hostStrategy = new UncHostLocator(this, reader.readString());
                break;
            }
            case 2: { // netbios/computer name
                hostStrategy = new ServerShare(this, reader.readByteArray());
                break;
            }
            default: {
                throw new IOException();
            }
        }

        readContext(reader);
    }

    private final void readContext(DataReader reader) throws IOException {
        // A false flag leaves the current context unchanged; a true flag is followed by a
        // SignedBlobRecord.
        boolean hasContext = reader.readBoolean();

        if (hasContext) {
            SignedBlobRecord record = new SignedBlobRecord();
            record.readFrom(reader);

            context = record;
        }
    }

    @Override
    public ConnectionBase getPrinterInfo() {
        return hostStrategy.openChannel(context, this.getShareName());
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String describe() {
        // The same fixed identifier string is returned for every instance.
        return "2FDE235A-635B-4e57-A74F-DD3BCA5415C3";
    }

    @Override
    public final EventArg getContext() {
        return context;
    }

    @Override
    public String getAddress3() {
        return address;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public byte getTypeCode() {
        return 5;
    }

    @Override
    public final void writeTo(EndianDataWriter writer) throws IOException {
        // readFrom checks this tag and version 2, so changing either stops stored entries from
        // being read back.
        ObjectPersister.writeIntPair(1380991817, 2, writer);
        writeState(writer);

        boolean flag = hostStrategy instanceof UncHostLocator;

        if (flag) {
            writer.writeInt(1); // domain name
        } else if (hostStrategy instanceof ServerShare) {
            writer.writeInt(2); // netbios/computer name
        } else {
            throw new IOException("Unknown host type");
        }

        hostStrategy.writeTo(writer);
        // The context is stored only when it is present and not readable, and it is then cast to
        // SignedBlobRecord, so such a context must be of that type. readContext reads it back the
        // same way.
        flag = (context != null && !context.isReadable());
        writer.writeBoolean(flag);

        if (flag) {
            SignedBlobRecord record = (SignedBlobRecord) context;
            record.writeTo(writer);
        }
    }

    @Override
    public final void setContext(EventArg context) {
        this.context = context;
    }

    @Override
    public final void readFrom(DataReader reader) throws IOException {
        // A tag other than the one writeTo writes, or a version other than 1 or 2, is logged and
        // then makes this throw IOException.
        TagVersion tagVersion = ObjectPersister.readPoint(reader);

        if (tagVersion.tag != 1380991817) {
            Logger2.logInfo("Version tag missmatch");
            throw new IOException();
        }

        switch (tagVersion.version) {
            case 1: {
                readLegacyHost(reader);
                break;
            }
            case 2: {
                readHost(reader);
                break;
            }
            default: {
                Logger2.logInfo("Cannot restore version: " + Integer.toString(1380991817) + "_" + Integer.toString(tagVersion.version));
                throw new IOException();
            }
        }
    }

    @Override
    public boolean isSameHost(ServerEntry entry) {
        boolean same = false;

        if (entry.getClass() == getClass()) {
            UncHost other = (UncHost) entry;
            // Only instances of exactly the same class are compared. Addresses match ignoring
            // case, so \\SRV\Docs equals \\srv\docs, and a null address on either side never
            // matches.
            same = (address != null && other.address != null && address.compareToIgnoreCase(other.address) == 0);
        }

        return same;
    }

    @Override
    public String getHostName() {
        return hostStrategy.getHostName();
    }

    @Override
    public String getServerName() {
        return hostStrategy.getHostName();
    }

    @Override
    public boolean isDynamic() {
        return false;
    }
}
