/*
 * Writes byte sequences and attributes to a PclXlDriver. Its only state is jumpPending: writeJump
 * emits its payload and byte 82 only when no jump is pending, then sets the flag. clearJump emits
 * byte 84 only when the flag is set, then clears it. A second writeJump before clearJump therefore
 * writes nothing. Sizes are written in a short or a long form depending on the value.
 */
package unnamed;

import java.io.IOException;

public class ByteCodeEmitter {
    private boolean jumpPending = false;
    PclXlDriver out;

    public ByteCodeEmitter(PclXlDriver out) {
        this.out = out;
    }

    public void emitEnd() throws IOException {
        this.out.writeByte(81);
    }

    public boolean isJumpPending() {
        return this.jumpPending;
    }

    public void clearJump() throws IOException {
        if (this.jumpPending) {
            this.out.writeByte(84);
            this.jumpPending = false;
        }
    }

    /**
     * Sizes up to 255 take two bytes, 251 and then the size. Larger sizes take 250 and a 32-bit
     * value. For example, 100 is written as 251, 100, and 300 as 250 followed by 300 in 32 bits.
     */
    public void writeSize(int size) throws IOException {
        if (size > 255) {
            this.out.writeOpcode(250);
            this.out.writeUInt32(size);
            return;
        }
        this.out.writeOpcode(251);
        this.out.writeOpcode(size);
    }

    public void writeCase(int caseLabel, int field) throws IOException {
        // Values above 65535 do not fit in 16 bits, so they take the 32-bit attribute form.
        if (field > 65535) {
            this.out.writeInt32Attr(163, field);
        } else {
            this.out.writeUInt16Attr(163, field);
        }
        this.out.writeUInt16Attr(162, caseLabel);
        this.out.writeByte(83);
        writeSize(field);
    }

    /**
     * Copies in blocks of at most 1024 bytes. For example, 2500 bytes go out as 1024, 1024 and
     * 452, and the loop stops once remaining drops to zero or below. The buffer is sized to the
     * first block, so a 300-byte copy allocates only 300 bytes.
     */
    public void copyStream(ByteReader reader, int remaining, boolean flush) throws IOException {
        if (flush) {
            writeLength(remaining, true);
        }
        int chunkSize = Math.min(remaining, 1024);
        byte[] buffer = new byte[chunkSize];
        while (remaining > 0) {
            reader.readPartial(buffer, Math.min(remaining, 1024));
            this.out.writeBytes(buffer, Math.min(remaining, 1024));
            remaining -= 1024;
        }
    }

    public void writeBytes(byte[] data, boolean flush) throws IOException {
        writeLength(data.length, flush);
        this.out.writeRaw(data);
    }

    /**
     * With flush set, attribute 167 and byte 80 are written before the size.
     */
    public void writeLength(int length, boolean flush) throws IOException {
        if (flush) {
            this.out.writeUInt16Attr(167, length);
            this.out.writeByte(80);
        }
        writeSize(length);
    }

    public void writeCatch(byte[] payload) throws IOException {
        this.out.writeByteArray(168, payload);
        this.out.writeAttribute(169, 0);
        this.out.writeByte(79);
    }

    public void writeRaw(byte[] data) throws IOException {
        this.out.writeRaw(data);
    }

    public void writeJump(byte[] payload) throws IOException {
        if (!this.jumpPending) {
            this.out.writeByteArray(168, payload);
            this.out.writeByte(82);
            this.jumpPending = true;
        }
    }
}
