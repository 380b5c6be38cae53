/*
 * Base for the connection and print-service descriptions: it holds a friendly name, a default
 * name, a module id and an address. createById builds the subclass for a numeric id. writeState
 * stores the four strings under a tag header at version 3, and readState restores versions 1 to 3.
 * The remaining methods expose the same data under the DriverPort and Strokable method names.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;

public abstract class ConnectionSpec implements ServerEntry, DriverPort, Streamable, Strokable {
    protected String friendlyName, defaultName, moduleId, address;

    public ConnectionSpec() {
        super();
    }

    public ConnectionSpec(String friendlyName, String moduleId) {
        // The one name serves as both the friendly and the default name.
        this(friendlyName, friendlyName, moduleId);
    }

    public ConnectionSpec(String friendlyName, String defaultName, String moduleId) {
        super();
        this.friendlyName = friendlyName;
        this.defaultName = defaultName;
        this.moduleId = moduleId;
    }

    /**
     * Ids 1 to 5 each give a new instance of one subclass. Any other id throws
     * IllegalStateException.
     */
    public static final ConnectionSpec createById(int moduleId) {
        ConnectionSpec connectionSpec;
        switch (moduleId) {
            case 1:
                connectionSpec = new HostEntry();
                break;
            case 2:
                connectionSpec = new ServerDescriptor();
                break;
            case 3:
                connectionSpec = new ServiceDescriptor();
                break;
            case 4:
                connectionSpec = new UsbConnection2();
                break;
            case 5:
                connectionSpec = new UncHost();
                break;
            default:
                throw new IllegalStateException("Unknown print service id");
        }
        return connectionSpec;
    }

    public abstract ConnectionBase getPrinterInfo();

    @Override
    public abstract boolean isAvailable();

    public abstract byte getTypeCode();

    @Override
    public final void setFriendlyName(String name) {
        this.friendlyName = name;
    }

    @Override
    public String getFriendlyName() {
        return friendlyName;
    }

    @Override
    public final String getModuleId() {
        return moduleId;
    }

    protected final void writeState(EndianDataWriter dos) throws IOException {
        // All four fields are checked before anything is written, so a null field fails with
        // nothing yet sent to the stream.
        if (friendlyName == null)
            throw new IllegalStateException("Expecting non-null friendly name");

        if (defaultName == null)
            throw new IllegalStateException("Expecting non-null default name");

        if (moduleId == null)
            throw new IllegalStateException("Expecting non-null module ID");

        if (address == null)
            throw new IllegalStateException("Expecting non-null address");

        // Version 3 here must match the readStateV3 branch in readState.
        ObjectPersister.writeIntPair(1112560457, 3, dos);

        // Equal names are written once after a true flag. Otherwise a false flag is followed by
        // the default name and then the friendly name. readStateV3 reads the same layout.
        if (defaultName.compareTo(friendlyName) == 0) {
            dos.writeBoolean(true);
            dos.writeCString(defaultName);
        } else {
            dos.writeBoolean(false);
            dos.writeCString(defaultName);
            dos.writeCString(friendlyName);
        }
        dos.writeCString(moduleId);
        dos.writeCString(address);
    }

    protected final void readState(DataReader dis) throws IOException {
        TagVersion header = ObjectPersister.readPoint(dis);

        // A wrong tag or an unknown version is logged and ends in a bare IOException. The fields
        // may already hold values from this read.
        if (header.tag != 1112560457) {
            Logger2.logInfo("Version tag missmatch");
            throw new IOException();
        }

        switch (header.version) {
            case 1:
                readStateV1(dis);
                break;
            case 2:
                readStateV2(dis);
                break;
            case 3:
                readStateV3(dis);
                break;
            default:
                Logger2.logInfo("Cannot restore version: " + Integer.toString(1112560457) + "_" + Integer.toString(header.version));
                throw new IOException();
        }
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getDefaultName() {
        return defaultName;
    }

    /**
     * Version 1 stored no default name, so the friendly name fills it. The field order is friendly
     * name, module id, address.
     */
    protected final void readStateV1(DataReader dis) throws IOException {
        friendlyName = dis.readString();
        moduleId = dis.readString();
        address = dis.readString();
        defaultName = friendlyName;
    }

    /**
     * Version 2 stores the default name last, after the address, unlike version 3.
     */
    protected final void readStateV2(DataReader dis) throws IOException {
        friendlyName = dis.readString();
        moduleId = dis.readString();
        address = dis.readString();
        defaultName = dis.readString();
    }

    protected final void readStateV3(DataReader dis) throws IOException {
        // The flag chooses between one shared name and two separate names, mirroring writeState.
        if (dis.readBoolean()) {
            defaultName = dis.readNullTerminatedUtf8();
            friendlyName = defaultName;
        } else {
            defaultName = dis.readNullTerminatedUtf8();
            friendlyName = dis.readNullTerminatedUtf8();
        }
        moduleId = dis.readNullTerminatedUtf8();
        address = dis.readNullTerminatedUtf8();
    }

    // DriverPort is ServerEntry under the names the screens use; each method below is one of
    // the members above, as PrintServiceBase maps them.

    @Override
    public String getShortName() {
        return getFriendlyName();
    }

    @Override
    public final String getFullName() {
        return getModuleId();
    }

    @Override
    public final void setDefaultName(String name) {
        // This sets the friendly name; defaultName itself is left unchanged.
        setFriendlyName(name);
    }

    @Override
    public String getLabel() {
        return getAddress3();
    }

    @Override
    public EventArg getScope() {
        return getContext();
    }

    @Override
    public void setScope(EventArg scope) {
        setContext(scope);
    }

    @Override
    public boolean isResolved() {
        return isEnabled();
    }

    @Override
    public byte getKind() {
        return getTypeCode();
    }

    // As a Strokable (Serializer, ObjectFactory) a service is stored under its describe() id in
    // the form that writeTo gives and readFrom reads back.

    @Override
    public String name() {
        return describe();
    }

    @Override
    public void visit(DataWriter out) throws IOException {
        // writeTo's output is collected in memory and handed to out in one write.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        writeTo(new EndianDataWriter(buffer));
        out.write(buffer.toByteArray());
    }

    @Override
    public void visit(DataReader in) throws IOException {
        readFrom(in);
    }

    @Override
    public boolean isSameAs(DriverPort other) {
        // Only a ServerEntry can match, and then only when isSameHost says so.
        return (other instanceof ServerEntry) && isSameHost((ServerEntry) other);
    }
}
