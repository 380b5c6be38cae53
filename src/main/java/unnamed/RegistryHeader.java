/*
 * The record that a saved list of favourite printers starts with: which printer is the default,
 * as its index in the list (-1 when there is none). RestoreFavouritesThread reads it back.
 */
package unnamed;

import java.io.IOException;

class RegistryHeader implements Streamable {

    int defaultPrinterId = -1;

    /**
     * ObjectPersister builds the record this way before it reads it back.
     */
    RegistryHeader() {
    }

    RegistryHeader(PrinterRegistry registry) {
        defaultPrinterId = (registry.defaultPrinter != null)
            ? registry.printers.indexOf(registry.defaultPrinter) : -1;
    }

    @Override
    public void writeTo(EndianDataWriter writer) throws IOException {
        writer.writeInt(defaultPrinterId);
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        defaultPrinterId = reader.readInt();
    }

    /**
     * Null: ObjectPersister stores the class name instead.
     */
    @Override
    public String describe() {
        return null;
    }
}
