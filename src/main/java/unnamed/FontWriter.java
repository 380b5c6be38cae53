/*
 * Base of the writers that put a TrueType font into PostScript as the sfnts strings of a Type 42
 * font: it writes the table directory header, table data and int arrays through a PostScriptWriter,
 * each padded with zero bytes to a multiple of four, and checks that a font holds the tables needed.
 */
package unnamed;

import java.io.IOException;

public class FontWriter {
    private static final byte[] PADDING = new byte[]{0, 0, 0};

    /**
     * False as soon as one of the tags has no table in the font.
     */
    public static final boolean checkTables(TrueTypeReader reader, byte[] tags) {
        for (int i = 0; i < tags.length; i++) {
            if (reader.getTableOffset(tags[i]) == -1L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the first string and writes the offset subtable: version 1.0, the table count, then
     * searchRange, entrySelector and rangeShift for that count.
     */
    protected final void writeTableDirectory(int tableCount, PostScriptWriter out) throws IOException {
        int entrySelector = log2(tableCount);
        int searchRange = (1 << entrySelector) * 16;
        out.start();
        out.writeValue(65536L);
        writeShort(tableCount, out);
        writeShort(searchRange, out);
        writeShort(entrySelector, out);
        writeShort(tableCount * 16 - searchRange, out);
    }

    /**
     * Writes the ints as one string of their big-endian bytes.
     */
    protected final void writeTableInts(int[] values, PostScriptWriter out) throws IOException {
        out.start();
        for (int i = 0; i < values.length; i++) {
            out.writeValue(values[i]);
        }
        out.finish();
    }

    /**
     * Copies length bytes from the reader's position, then pads them to a multiple of four.
     */
    protected final void writeTableData(ByteReader data, PostScriptWriter out, int length) throws IOException {
        out.copyFromReader(data, length);
        writePadding(length, out);
    }

    protected final void writeByteArray(byte[] data, PostScriptWriter out, int length) throws IOException {
        for (int i = 0; i < length; i++) {
            out.writeByte(data[i]);
        }
        writePadding(length, out);
    }

    /**
     * The length rounded up to a multiple of four: 5 gives 8.
     */
    protected final int paddedLength(int length) {
        return length + 3 & 0xFFFFFFFC;
    }

    private void writePadding(int length, PostScriptWriter out) throws IOException {
        int padding = paddedLength(length) - length;
        for (int i = 0; i < padding; i++) {
            out.writeByte(PADDING[i]);
        }
    }

    private static void writeShort(int value, PostScriptWriter out) throws IOException {
        out.writeByte(value >> 8);
        out.writeByte(value);
    }

    private static int log2(int value) {
        int power = -1;
        while (value != 0) {
            power++;
            value >>= 1;
        }
        return power;
    }
}
