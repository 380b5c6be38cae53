/*
 * Serializes one block: a header made of the parent, the word count, the payload offset, the kind,
 * the entry info and the extra offset, then the byte payload padded with zeros by
 * ByteUtils.padding, then any extra ints. Call writeTo before reading offset or extraOffset,
 * because writeTo sets both. getSize adds the fixed headerSize of 40, the padded payload and 4
 * bytes for each extra int.
 */
package unnamed;

import java.io.IOException;

public class BlockWriter2 {

    private static int headerSize = 40;
    public ParentArchive parent;
    public long wordCount;
    public long offset;
    public long kind;
    public EntryInfo info;
    public long extraOffset;
    private byte[] data = null;
    private int[] extraInts = null;
    public boolean readable = true;

    public BlockWriter2(final ParentArchive parent, final EntryInfo info, final byte[] array, final int[] array2, final int n) {
        this.parent = parent;
        // Half the byte length, rounded down: a 7-byte array gives 3.
        this.wordCount = array.length / 2;
        this.kind = n;
        this.info = info;
        this.extraInts = array2;
        this.data = array;
    }

    public void writeTo(final DataWriter w, final int n) throws IOException {
        // The payload starts headerSize bytes past the caller's base n: with n = 100, offset is
        // 140.
        this.offset = BlockWriter2.headerSize + n;
        if (this.extraInts == null) {
            this.extraOffset = 0L;
        }
        else {
            // The extra ints come straight after the padded payload, and a zero extraOffset marks
            // that there are none.
            this.extraOffset = this.offset + this.data.length + ByteUtils.padding(this.data.length);
        }
        this.parent.write(w);
        w.writeUnsignedInt(this.wordCount);
        w.writeUnsignedInt(this.offset);
        w.writeUnsignedInt(this.kind);
        this.info.writeTo(w);
        w.writeUnsignedInt(this.extraOffset);
        w.write(this.data);
        for (int i = 0; i != ByteUtils.padding(this.data.length); ++i) {
            w.writeByte(0);
        }
        if (this.extraInts != null) {
            for (int j = 0; j != this.extraInts.length; ++j) {
                w.writeInt(this.extraInts[j]);
            }
        }
    }

    public long getSize() {
        long n = (long) BlockWriter2.headerSize + this.data.length + ByteUtils.padding(this.data.length);
        if (this.extraInts != null) {
            n += 4 * this.extraInts.length;
        }
        return n;
    }
}
