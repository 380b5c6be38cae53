/*
 * Persists one int, the position of the default printer within a PrinterRegistry, framed by a tag
 * and a version number. writeTo emits the tag with version 1 and then the int. readFrom accepts
 * only that tag and version 1 before reading the int back.
 */
package unnamed;

import java.io.IOException;
import java.io.EOFException;
import java.util.Vector;

/**
 * Stores the index of the registry's default printer. The index is -1 when there is none or it
 * matches no item.
 */
class FavouriteHeader implements Streamable {
    /**
     * Fixed identifier that describe returns for this type.
     */
    static String CLASS_ID = "087421A1-A11E-4608-BD13-B2D9A3136470";
    int versionValue;

    FavouriteHeader() {
        this.versionValue = -1;
    }

    FavouriteHeader(PrinterRegistry itemlist) {
        this.versionValue = -1;
        if (itemlist.defaultPrinter == null)
            return;
        int i = 0;
        // The first match wins. With printers A, B, C and a default matching both B and C, the
        // index is 1.
        for (Printer pri : (Vector<Printer>) itemlist.printers) {
            if (itemlist.defaultPrinter.matches(pri)) {
                this.versionValue = i;
                return;
            }
            i++;
        }
    }

    private final void readValue(DataReader paramBinaryReader) throws IOException {
        this.versionValue = paramBinaryReader.readInt();
    }

    @Override
    public String describe() {
        return CLASS_ID;
    }

    @Override
    public void writeTo(EndianDataWriter writer) throws java.io.IOException {
        ObjectPersister.writeIntPair(1179206980, 1, writer);
        writer.writeInt(this.versionValue);
    }

    @Override
    public void readFrom(DataReader reader) throws java.io.IOException {
        TagVersion tagVersion = ObjectPersister.readPoint(reader);
        // A wrong tag or version throws before any value is read, leaving versionValue unchanged.
        if (tagVersion.tag != 1179206980) {
            throw new java.io.IOException("Version tag missmatch");
        }
        switch (tagVersion.version) {
            case 1:
                readValue(reader);
                break;
            default:
                throw new java.io.IOException("Version number mismatch");
        }
    }

}
