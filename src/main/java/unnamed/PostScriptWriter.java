/*
 * Writes binary font data into PostScript as hexadecimal strings, as the sfnts array of a Type 42
 * font needs it: start opens a string, the write calls add bytes two hex digits each (32 bytes a
 * line), finish closes a string that more strings of the same table follow, and endStream closes
 * the last one.
 */
package unnamed;

import java.io.IOException;

public abstract class PostScriptWriter {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();
    private int column;

    /**
     * Writes characters to the PostScript output.
     */
    protected abstract void write(String text) throws IOException;

    public void start() throws IOException {
        column = 0;
        write("<");
    }

    public void finish() throws IOException {
        write(">\n");
    }

    public void endStream() throws IOException {
        write(">\n");
    }

    public void writeByte(int b) throws IOException {
        if (column == 32) {
            write("\n");
            column = 0;
        }
        write(new String(new char[] { HEX[(b >> 4) & 15], HEX[b & 15] }));
        column++;
    }

    /**
     * Writes a 32-bit value, high byte first.
     */
    public void writeValue(long value) throws IOException {
        for (int shift = 24; shift >= 0; shift -= 8) {
            writeByte((int) (value >> shift));
        }
    }

    public void writeValue(int value) throws IOException {
        writeValue((long) value);
    }

    public void copyFromReader(ByteReader reader, int count) throws IOException {
        byte[] data = reader.readBytes(count);
        for (int i = 0; i < data.length; i++) {
            writeByte(data[i]);
        }
    }
}
