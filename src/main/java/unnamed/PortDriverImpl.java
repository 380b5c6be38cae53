/*
 * Describes a port-based print destination by its address plus five optional tables of entries,
 * and stores it with a tagged, versioned layout. visit(DataWriter) writes version 4: the base
 * fields, then for each table a presence flag, a count and the entries, in the order primary,
 * secondary, tertiary, extended, extra. visit(DataReader) checks the tag and reads versions 1 to
 * 4. Version 1 holds base fields only, versions 2 and 3 add four tables, and version 4 adds the
 * extra table. getSettings passes the address and the tables to a FilePortDriverProvider.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class PortDriverImpl extends PrintServiceBase {
    private FontEntry2[] primaryEntries;
    private DuplexOption[] secondaryEntries;
    private LineStyle[] tertiaryEntries;
    private EffectStyle[] extraEntries;
    private ColorEntry[] extendedEntries;

    public PortDriverImpl() {
    }

    public PortDriverImpl(String id, String displayName, String address, FontEntry2[] primaryEntries, DuplexOption[] secondaryEntries, LineStyle[] tertiaryEntries, EffectStyle[] extraEntries, ColorEntry[] extendedEntries) {
        super(id, displayName);
        this.address = address;
        this.primaryEntries = primaryEntries;
        this.secondaryEntries = secondaryEntries;
        this.tertiaryEntries = tertiaryEntries;
        this.extraEntries = extraEntries;
        this.extendedEntries = extendedEntries;
    }

    /**
     * Version 1 carries only the base fields read by readFrom.
     */
    private final void readVersion13(DataReader reader) throws IOException {
        readFrom(reader);
    }

    /**
     * Version 2 uses the version 3 layout, then keeps only primary entries whose code is below 32.
     * For example, codes 5, 40 and 31 keep 5 and 31, and negative codes also stay.
     */
    private final void readVersion23(DataReader reader) throws IOException {
        readVersion33(reader);
        if (primaryEntries == null) {
            return;
        }
        ArrayList fontTable = new ArrayList();
        for (FontEntry2 font : primaryEntries) {
            if (font.getCode() < 32) {
                fontTable.add(font);
            }
        }
        primaryEntries = (FontEntry2[]) fontTable.toArray(new FontEntry2[fontTable.size()]);
    }

    /**
     * Each table starts with a presence flag. An absent table, or one with a count of zero or
     * less, leaves its field as it was before the read. The tertiary table is the exception: it
     * allocates whatever count it reads, so a negative count throws NegativeArraySizeException.
     */
    private final void readVersion33(DataReader reader) throws IOException {
        int i;
        readFrom(reader);
        if (reader.readBoolean()) {
            i = reader.readInt();
            if (i > 0) {
                primaryEntries = new FontEntry2[i];
                for (int j = 0; j < primaryEntries.length; j++) {
                    primaryEntries[j] = new FontEntry2();
                    primaryEntries[j].readFrom(reader);
                }
            }
        }
        if (reader.readBoolean()) {
            i = reader.readInt();
            if (i > 0) {
                secondaryEntries = new DuplexOption[i];
                for (int j = 0; j < secondaryEntries.length; j++) {
                    secondaryEntries[j] = new DuplexOption();
                    secondaryEntries[j].readFrom(reader);
                }
            }
        }
        if (reader.readBoolean()) {
            tertiaryEntries = new LineStyle[reader.readInt()];
            for (int j = 0; j < tertiaryEntries.length; j++) {
                tertiaryEntries[j] = new LineStyle();
                tertiaryEntries[j].read(reader);
            }
        }
        // The extended table ends the version 3 layout. readVersion4 reads the extra table after
        // it, matching the write order.
        if (!reader.readBoolean()) {
            return;
        }
        i = reader.readInt();
        if (i > 0) {
            extendedEntries = new ColorEntry[i];
            for (int j = 0; j < extendedEntries.length; j++) {
                extendedEntries[j] = new ColorEntry();
                extendedEntries[j].readFrom(reader);
            }
        }
    }

    /**
     * Version 4 adds the extra table after the version 3 fields. A count of 0 here gives an empty
     * array rather than leaving the field unchanged.
     */
    private final void readVersion4(DataReader reader) throws IOException {
        readVersion33(reader);
        if (reader.readBoolean()) {
            extraEntries = new EffectStyle[reader.readInt()];
            for (int j = 0; j < extraEntries.length; j++) {
                extraEntries[j] = new EffectStyle();
                extraEntries[j].readFrom(reader);
            }
        }
    }

    @Override
    public NetworkSession getSettings() {
        // A new provider is built on every call from the current address and table references.
        return new FilePortDriverProvider(address, primaryEntries, secondaryEntries, tertiaryEntries, extraEntries, extendedEntries);
    }

    @Override
    public boolean isLocal() {
        return false;
    }

    @Override
    public String name() {
        // Returns the same constant for every instance, unlike getLabel, which returns this
        // instance's address.
        return "AD67ED33-BAC8-4a4d-8BB6-47F3741084C5";
    }

    @Override
    public EventArg getScope() {
        return null;
    }

    @Override
    public String getLabel() {
        return address;
    }

    @Override
    public boolean isResolved() {
        return false;
    }

    @Override
    public byte getKind() {
        return (byte) 2;
    }

    @Override
    public void setScope(EventArg scope) {
    }

    @Override
    public final void visit(DataWriter writer) throws IOException {
        // Writes the tag that visit(DataReader) checks, with version 4, so anything written here
        // is read back through readVersion4.
        Serializer.writeHeader(1179669321, 4, writer);
        writeTo(writer);
        // A null or empty primary table is written as absent, so a later read leaves the field
        // untouched.
        if (primaryEntries == null || primaryEntries.length <= 0) {
            writer.writeBoolean(false);
        } else {
            writer.writeBoolean(true);
            // Only entries with codes 0 to 42 are written. They are counted in a first pass so the
            // written count matches the entries that follow. For example, codes 3, 50 and -1 write
            // a count of 1 and then only the first entry.
            int count = 0;
            for (FontEntry2 font : primaryEntries) {
                int code = font.getCode();
                if (code >= 0 && code <= 42) {
                    count++;
                }
            }
            writer.writeInt(count);
            for (FontEntry2 font : primaryEntries) {
                int code = font.getCode();
                if (code >= 0 && code <= 42) {
                    font.writeTo(writer);
                }
            }
        }
        // These tables are written in full. An empty array is written as present with count 0.
        if (secondaryEntries != null) {
            writer.writeBoolean(true);
            writer.writeInt(secondaryEntries.length);
            for (DuplexOption fillStyle : secondaryEntries) {
                fillStyle.writeTo(writer);
            }
        } else {
            writer.writeBoolean(false);
        }
        if (tertiaryEntries != null) {
            writer.writeBoolean(true);
            writer.writeInt(tertiaryEntries.length);
            for (LineStyle lineStyle : tertiaryEntries) {
                lineStyle.write(writer);
            }
        } else {
            writer.writeBoolean(false);
        }
        if (extendedEntries != null) {
            writer.writeBoolean(true);
            writer.writeInt(extendedEntries.length);
            for (ColorEntry colorEntry : extendedEntries) {
                colorEntry.writeTo(writer);
            }
        } else {
            writer.writeBoolean(false);
        }
        if (extraEntries != null) {
            writer.writeBoolean(true);
            writer.writeInt(extraEntries.length);
            for (EffectStyle effectStyle : extraEntries) {
                effectStyle.writeTo(writer);
            }
            return;
        }
        writer.writeBoolean(false);
    }

    @Override
    public final void visit(DataReader reader) throws IOException {
        VersionedTag header = Serializer.readHeader(reader);
        // A wrong tag, or a version outside 1 to 4, is logged and ends in an IOException with no
        // message.
        if (header.tag != 1179669321) {
            Log.logError("Version tag missmatch");
            throw new IOException();
        }
        switch (header.version) {
            case 1:
                readVersion13(reader);
                return;
            case 2:
                readVersion23(reader);
                return;
            case 3:
                readVersion33(reader);
                return;
            case 4:
                readVersion4(reader);
                return;
            default:
                Log.logError("Cannot restore version: " + Integer.toString(1179669321) + "_" + Integer.toString(header.version));
                throw new IOException();
        }
    }

    @Override
    public boolean isSameAs(DriverPort p) {
        boolean equal = false;
        if (p.getClass() == getClass()) {
            PortDriverImpl pObj = (PortDriverImpl) p;
            if (!(address == null || pObj.address == null || address.compareToIgnoreCase(pObj.address) != 0)) {
                equal = true;
            }
        }
        return equal;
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
