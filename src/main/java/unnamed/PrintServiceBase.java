/*
 * Holds the naming and address data of one print service and writes it to, or restores it from, a
 * tagged binary record. fromId builds one of five concrete services from a numeric id, and
 * readFrom then fills the fields. writeTo needs all four string fields set and always writes the
 * version 3 layout. readFrom accepts versions 1 to 3, so older records come out in version 3 form
 * when written back. The friendly and default names collapse into one stored string whenever they
 * are equal.
 */
package unnamed;

import java.io.IOException;

public abstract class PrintServiceBase
implements DriverPort,
ContextBound, Strokable {
    /**
     * No constructor here sets it; it comes from the read methods or a subclass, and writeTo fails
     * while it is null.
     */
    protected String address;
    protected String friendlyName;
    protected String defaultName;
    protected String moduleId;

    public PrintServiceBase() {
    }

    /**
     * Uses the first argument as both the friendly and the default name, and the second as the
     * module id.
     */
    public PrintServiceBase(String string, String string2) {
        this(string, string, string2);
    }

    public PrintServiceBase(String string, String string2, String string3) {
        this.friendlyName = string;
        this.defaultName = string2;
        this.moduleId = string3;
    }

    /**
     * Maps ids 1 to 5 to a new instance of a concrete subclass (4, USB, is UsbConnection2, a
     * ConnectionSpec); any other id, including 0 or a negative, throws IllegalStateException. The
     * returned object's fields stay null until readFrom or the subclass sets them.
     */
    public static final DriverPort fromId(int n) {
        DriverPort printServiceBase;
        switch (n) {
            case 1: {
                printServiceBase = new UrlMoniker();
                break;
            }
            case 2: {
                printServiceBase = new PortDriverImpl();
                break;
            }
            case 3: {
                printServiceBase = new ServiceEntry();
                break;
            }
            case 4: {
                printServiceBase = new UsbConnection2();
                break;
            }
            case 5: {
                printServiceBase = new NetworkShareFile();
                break;
            }
            default: {
                throw new IllegalStateException("Unknown print service id");
            }
        }
        return printServiceBase;
    }

    public abstract NetworkSession getSettings();

    public abstract boolean isLocal();

    @Override
    public abstract boolean isResolved();

    public abstract byte getKind();

    /**
     * Assigns friendlyName, the value getShortName returns; defaultName is set only by the
     * constructors and the read methods.
     */
    @Override
    public final void setDefaultName(String string) {
        this.friendlyName = string;
    }

    /**
     * Writes the layout readVersion3 reads back: header, a flag, one or two null-terminated names,
     * then module id and address. Every field is checked before anything is written, so an
     * incomplete record writes nothing.
     */
    protected final void writeTo(DataWriter dataWriter) throws IOException {
        if (this.friendlyName == null) {
            throw new IllegalStateException("Expecting non-null friendly name");
        }
        if (this.defaultName == null) {
            throw new IllegalStateException("Expecting non-null default name");
        }
        if (this.moduleId == null) {
            throw new IllegalStateException("Expecting non-null module ID");
        }
        if (this.address == null) {
            throw new IllegalStateException("Expecting non-null address");
        }
        Serializer.writeHeader(0x42505349, 3, dataWriter);
        // A single name is written when the friendly name equals the default name
        if (this.defaultName.compareTo(this.friendlyName) == 0) {
            dataWriter.writeBoolean(true);
            dataWriter.writeNullTerminatedString(this.defaultName);
        } else {
            dataWriter.writeBoolean(false);
            dataWriter.writeNullTerminatedString(this.defaultName);
            dataWriter.writeNullTerminatedString(this.friendlyName);
        }
        // Module id and address follow the names in both branches, in the order readVersion3
        // expects.
        dataWriter.writeNullTerminatedString(this.moduleId);
        dataWriter.writeNullTerminatedString(this.address);
    }

    @Override
    public String getShortName() {
        return this.friendlyName;
    }

    /**
     * Returns the module id, not one of the name fields.
     */
    @Override
    public final String getFullName() {
        return this.moduleId;
    }

    /**
     * Reads the header and rejects any other tag with an IOException, then dispatches on the
     * version. Versions outside 1 to 3 are logged and also raise IOException, leaving the fields
     * unchanged.
     */
    protected final void readFrom(DataReader dataReader) throws IOException {
        VersionedTag versionedTag = Serializer.readHeader(dataReader);
        if (versionedTag.tag != 0x42505349) {
            Log.logError("Version tag missmatch");
            throw new IOException();
        }
        switch (versionedTag.version) {
            case 1: {
                this.readVersion1(dataReader);
                break;
            }
            case 2: {
                this.readVersion2(dataReader);
                break;
            }
            case 3: {
                this.readVersion3(dataReader);
                break;
            }
            default: {
                Log.logError("Cannot restore version: " + Integer.toString(0x42505349) + "_" + Integer.toString(versionedTag.version));
                throw new IOException();
            }
        }
    }

    @Override
    public String getAddress() {
        return this.address;
    }

    @Override
    public String getDefaultName() {
        return this.defaultName;
    }

    /**
     * Version 1 stored a single name, so both friendlyName and defaultName are filled from it.
     */
    protected final void readVersion1(DataReader dataReader) throws IOException {
        this.friendlyName = dataReader.readString();
        this.moduleId = dataReader.readString();
        this.address = dataReader.readString();
        this.defaultName = this.friendlyName;
    }

    /**
     * Version 2 stores the default name last, after the address, unlike version 3.
     */
    protected final void readVersion2(DataReader dataReader) throws IOException {
        this.friendlyName = dataReader.readString();
        this.moduleId = dataReader.readString();
        this.address = dataReader.readString();
        this.defaultName = dataReader.readString();
    }

    protected final void readVersion3(DataReader dataReader) throws IOException {
        // This is the flag writeTo sets when one name serves as both. For example, a record with
        // flag true and the name "Office" yields "Office" for both friendlyName and defaultName.
        if (dataReader.readBoolean()) {
            this.defaultName = dataReader.readNullTerminatedUtf8();
            this.friendlyName = this.defaultName;
        } else {
            this.defaultName = dataReader.readNullTerminatedUtf8();
            this.friendlyName = dataReader.readNullTerminatedUtf8();
        }
        this.moduleId = dataReader.readNullTerminatedUtf8();
        this.address = dataReader.readNullTerminatedUtf8();
    }
}
