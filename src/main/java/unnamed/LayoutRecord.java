/*
 * Writes a binary record whose fixed header is 80 bytes for version 81 and 76 otherwise,
 * optionally followed by a BitmapStreamImage. setPrefix and setPayload must run before writeBody.
 * writeBody calls the prefix directly, and setPayload fixes the offsets and sizes that writeBody
 * emits ahead of the payload. getSize adds the payload's size to the header size.
 */
package unnamed;

import java.io.IOException;

/**
 * A record with a fixed-size header followed by an optional bitmap payload.
 */
public class LayoutRecord extends SizedStruct {

    private ChunkHeader2 prefix;
    private int pageXOffset;
    private int pageYOffset;
    private int clipLeft;
    private int clipTop;
    private int clipRight;
    private int clipBottom;
    private int dataOffset;
    private int dataSize;
    private int endOffset;
    private int flags;
    private int reserved;


    private int extraD;
    private int extraA;
    private int extraB;
    private int extraC;
    private int extraE;

    private int baseSize = 0;
    private BitmapStreamImage payload = null;

    public LayoutRecord(int struVer) {
        super(struVer);
        if (struVer == 81) {
            baseSize = 80;
        } else {
            baseSize = 76;
        }
    }

    /**
     * Computes the payload offsets and sizes; the data starts right after the fixed header.
     */
    void computeLayout() {
        dataOffset = baseSize;
        // dataSize takes the payload's palette size, while flags takes its data size.
        dataSize = (int) payload.getPaletteSize();
        endOffset = dataOffset + dataSize;
        // endOffset includes the padding from BinaryUtils.paddingTo4, while dataSize does not.
        endOffset += BinaryUtils.paddingTo4(endOffset);
        flags = payload.getDataSize();
    }

    public void setPrefix(ChunkHeader2 prefix) {
        this.prefix = prefix;

    }

    public void setPayload(BitmapStreamImage dataStream) {

        payload = dataStream;
        // Needs a non-null payload, because computeLayout reads it.
        computeLayout();
    }

    @Override
    public void writeBody(EndianDataWriter out) throws IOException {
        prefix.writeTo(out);
        out.writeInt(pageXOffset);
        out.writeInt(pageYOffset);
        out.writeInt(clipLeft);
        out.writeInt(clipTop);
        out.writeInt(clipRight);
        out.writeInt(clipBottom);
        out.writeInt(dataOffset);
        out.writeInt(dataSize);
        out.writeInt(endOffset);
        out.writeInt(flags);
        out.writeInt(reserved);
        // Version-81 records end with extraA, extraB and extraC; the others end with extraD and
        // extraE.
        if (headerValue == 81L) {
            out.writeInt(extraA);
            out.writeInt(extraB);
            out.writeInt(extraC);
        } else {
            out.writeInt(extraD);
            out.writeInt(extraE);
        }
        if (payload != null) {
            payload.writeTo(out);
        }
    }

    void setPageOffset(int x, int y) {

        pageXOffset = x;
        pageYOffset = y;

    }

    void setExtraBC(int i, int j) {
        extraB = i;
        extraC = j;
    }

    @Override
    public long getSize() {
        // With no payload, the size is the header size alone.
        long sz = baseSize;
        if (payload != null)
            sz += payload.getSize();
        return sz;
    }

    void setClip(int left, int top, int pixelWidth, int pixelHeight) {
        clipLeft = left;
        clipTop = top;
        // The width and height arguments are stored unchanged as the right and bottom values.
        clipRight = pixelWidth;
        clipBottom = pixelHeight;

    }

    void setExtraA(int value) {
        extraA = value;
    }
}
