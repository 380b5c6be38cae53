/*
 * Holds a server address and five optional arrays of settings, hands them to a FilePortProvider,
 * and stores them in a tagged, versioned binary form. writeTo always writes version 4: the base
 * state, then mappings, bindings, layers, links and tables, each as a presence flag followed by a
 * count and the items. readFrom checks the tag and dispatches on the version. Versions 1 to 3 read
 * a prefix of that layout, and version 2 also drops mappings with codes of 32 or more. isSameHost
 * matches only instances of the same class whose addresses agree, ignoring case.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class ServerDescriptor extends ConnectionSpec {

    /**
     * Written only when non-empty, and then only the entries with version codes from 0 to 42.
     */
    private VersionInfo[] mappings;
    private DuplexOption[] bindings;
    private CountState[] layers;
    private BooleanState[] tables;
    private SizedEntry[] links;

    public ServerDescriptor() {}

    public ServerDescriptor(String displayName,
                            String description,
                            String address,
                            VersionInfo[] mappings,
                            DuplexOption[] bindings,
                            CountState[] layers,
                            BooleanState[] tables,
                            SizedEntry[] links) {
        super(displayName, description);

        // address belongs to ConnectionSpec; super receives only the display name and description.
        this.address = address;
        this.mappings = mappings;
        this.bindings = bindings;
        this.layers = layers;
        this.tables = tables;
        this.links = links;
    }

    /**
     * Version 1 carries only the base state and leaves every array as it was.
     */
    private final void readVersion1(DataReader reader)  throws IOException {
        readState(reader);
    }

    private final void readVersion2(DataReader reader)  throws IOException {

        readVersion3(reader);

        ArrayList<VersionInfo> mp2 = new ArrayList<>();

        // Nothing to filter if the stream had no mappings and none were set beforehand, because
        // mappings is then null.
        if (mappings == null) {
            return;
        }

        // Keeps codes below 32, negatives included, so codes 3, 31 and 32 leave 3 and 31.
        for (VersionInfo mapping : mappings) {
            if (mapping.getVersionCode() < 32) {
                mp2.add(mapping);
            }
        }

        mappings = mp2.toArray(new VersionInfo[mp2.size()]);
    }

    private final void readVersion3(DataReader reader)  throws IOException {
        readState(reader);

        int count;

        // Each section is a boolean flag, then an int count, then the items; a false flag or a
        // count of 0 or less leaves the field's earlier value in place.
        if (reader.readBoolean()) {
            count = reader.readInt();

            if (count > 0) {
                mappings = new VersionInfo[count];

                for (int i = 0; i < mappings.length; i++) {
                    mappings[i] = new VersionInfo();
                    mappings[i].read(reader);
                }
            }
        }

        if (reader.readBoolean()) {
            count = reader.readInt();

            if (count > 0) {
                bindings = new DuplexOption[count];

                for (int i = 0; i < bindings.length; i++) {
                    bindings[i] = new DuplexOption();
                    bindings[i].readFrom(reader);
                }
            }
        }

        if (reader.readBoolean()) {
            count = reader.readInt();
            // Unlike the other sections, layers is replaced even for a count of 0 and becomes an
            // empty array; a negative count throws NegativeArraySizeException.
            this.layers = new CountState[count];

            for (int i = 0; i < layers.length; i++) {
                layers[i] = new CountState();
                layers[i].readFrom(reader);
            }

        }

        // links is read last here, matching writeTo, which writes links before tables.
        if (reader.readBoolean()) {
            count = reader.readInt();

            if (count > 0) {
                this.links = new SizedEntry[count];

                for (int i = 0; i < links.length; i++) {
                    this.links[i] = new SizedEntry();
                    this.links[i].readFrom(reader);
                }
            }
        }
    }

    private final void readVersion4(DataReader reader)  throws IOException {

        readVersion3(reader);

        int count;

        if (reader.readBoolean()) {
            count = reader.readInt();
            // Replaced for any count, as layers is, so a count of 0 gives an empty array.
            tables = new BooleanState[count];

            for (int i = 0; i < tables.length; i++) {
                tables[i] = new BooleanState();
                tables[i].readState(reader);
            }
        }
    }

    @Override
    public ConnectionBase getPrinterInfo() {
        // Hands over the address and all five arrays, any of which may be null.
        return new FilePortProvider(address, mappings, bindings, layers, tables, links);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String describe() {
        // A fixed identifier string, the same for every instance.
        return "AD67ED33-BAC8-4a4d-8BB6-47F3741084C5";
    }

    @Override
    public EventArg getContext() {
        return null;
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
        return 2;
    }


    @Override
    public final void writeTo(EndianDataWriter outStream)  throws IOException {

        // The tag and version 4 must match what readFrom checks; the tag constant is repeated
        // there.
        ObjectPersister.writeIntPair(1179669321, 4, outStream);

        writeState(outStream);

        if (mappings != null && mappings.length > 0)     {

            outStream.writeBoolean(true);
            // The count comes before the items, so a first pass counts the matching entries: codes
            // 5, 40 and 50 give a count of 2, and then 5 and 40 are written.
            int written = 0;

            for (VersionInfo spec : mappings) {
                int vtc = spec.getVersionCode();
                if (vtc >= 0 && vtc <= 42) written++;
            }

            outStream.writeInt(written);

            // Entries with a version code outside 0..42 are skipped, and the count written above
            // excludes them.
            for (VersionInfo spec : mappings) {

                int vtc = spec.getVersionCode();

                if (vtc < 0 || vtc > 42) continue;

                spec.write(outStream);
            }
        } else
            outStream.writeBoolean(false);

        // Unlike mappings, a non-null empty array is written as present with a count of 0.
        if (bindings != null) {

            outStream.writeBoolean(true);
            outStream.writeInt(bindings.length);

            for (DuplexOption spec : bindings) {
                spec.writeTo(outStream);
            }
        } else
            outStream.writeBoolean(false);

        if (layers != null) {

            outStream.writeBoolean(true);
            outStream.writeInt(layers.length);

            for (CountState spec : layers) {
                spec.writeTo(outStream);
            }
        } else
            outStream.writeBoolean(false);

        // Written before tables, matching readVersion3 followed by the tables section of
        // readVersion4.
        if (links != null) {

            outStream.writeBoolean(true);
            outStream.writeInt(links.length);

            for (SizedEntry spec : links) {
                spec.writeTo(outStream);
            }
        } else
            outStream.writeBoolean(false);


        if (tables != null) {

            outStream.writeBoolean(true);
            outStream.writeInt(tables.length);

            for (BooleanState spec :     tables)  {
                spec.writeState(outStream);
            }
        } else
            outStream.writeBoolean(false);
    }

    @Override
    public void setContext(EventArg credentials) { }

    @Override
    public final void readFrom(DataReader reader)  throws IOException  {

        TagVersion vt = ObjectPersister.readPoint(reader);

        // Any other tag is logged and rejected before any field is read.
        if (vt.tag != 1179669321) {
            Logger2.logInfo("Version tag missmatch");
            throw new IOException();
        }

        switch (vt.version) {

            case 1:readVersion1(reader); break;
            case 2: readVersion2(reader); break;
            case 3:    readVersion3(reader); break;
            case 4:  readVersion4(reader); break;

            // Versions below 1 or above 4 are rejected the same way.
            default:
                Logger2.logInfo("Cannot restore version: " +
                        Integer.toString(1179669321) + "_" +
                        Integer.toString(vt.version));
                throw new IOException();
        }
    }

    @Override
    public boolean isSameHost(ServerEntry server) {

        // A null address on either side gives false, an instance of a different class, subclasses
        // included, never matches, and a null server throws NullPointerException.
        boolean result = false;

        if (server.getClass() == this.getClass()) {
            ServerDescriptor desc = (ServerDescriptor)server;

            if (address != null && desc.address != null) {
                result = address.compareToIgnoreCase(desc.address) == 0;
            }
        }

        return result;
    }

    @Override
    public String getHostName() {
        return null;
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
