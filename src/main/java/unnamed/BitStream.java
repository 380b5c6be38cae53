/*
 * Wraps either an input or an output stream and moves data through it bit by bit, high bits of
 * each byte first. Reads of 8, 16 or 24 bits take whole bytes directly and ignore the bit buffer.
 * Other widths pull bytes into bitBuffer as needed and take bits from its high end. Writes fill
 * the same buffer one bit at a time, so reads and writes on one instance share bitBuffer and
 * bitCount.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads or writes single bits or groups of bits from or to a stream.
 */
public class BitStream {

    OutputStream out;
    InputStream in;
    int bitCount;
    int bitBuffer;
    boolean eof;

    // Bit masks for reading n number of bits
    private static final int[] MASKS = new int[32];
    static {
        for (int i = 0; i<MASKS.length ; i++) {
            MASKS[i] = (1 << i) - 1;
        }
    }

    public BitStream(InputStream is) {
        this.in = is;
        bitBuffer = 0;
        bitCount = 0;
        eof = false;
    }

    public BitStream(OutputStream outputStream) {
        out = outputStream;
        bitBuffer = 0;
        bitCount = 0;
        eof = false;
    }

    public void writeBits(int val, int bits) throws IOException {
        for (int i = bits-1; i>=0; ) {
            // val is one bit repeated bits times, and whole bytes are written directly only when
            // the stream is aligned and at least 8 bits remain. Example: writeBits(1, 10) on an
            // aligned stream writes byte 255, then buffers two 1 bits.
            if (bitCount!=0 || i<8) {
                writeBit(val);
                i--;
            } else if (val==0) {
                out.write(0);
                i -= 8;
            } else {
                out.write(255);
                i -= 8;
            }
        }

    }

    public void close() throws IOException {
        if (in!=null) {
            in.close();
        }

        if (out!=null) {
            if (bitCount>0) {
                out.write(bitBuffer << (8 - bitCount));
                bitBuffer = 0;
                bitCount = 0;
            }
            out.flush();
            out.close();
        }

    }

    public boolean isEof() {
        // End of stream is reported only after the buffered bits are used up.
        return eof && bitCount<=0;
    }

    public int readBits(int bits) throws IOException {
        int bt;
        switch (bits) {
            case 8:
                int byteValue = in.read();
                if (byteValue<0) {
                    eof = true;
                } else {
                    return byteValue & 255;
                }

                return -1;
            case 16:
                int hiValue = in.read();
                int loValue = in.read();
                if (hiValue>=0 && loValue>=0) {
                    return (hiValue & 255)<<8 | loValue & 255;
                } else {
                    eof = true;
                }

                return -1;
            case 24:
                int b0 = in.read();
                int b1 = in.read();
                int b2 = in.read();
                if (b0>=0 && b1>=0 && b2>=0) {
                    return (b0 & 255)<<16 | (b1 & 255)<<8 | b2 & 255;
                } else {
                    eof = true;
                }

                return -1;
        }
        // Example: readBits(4) on an empty buffer reads byte 0xA7, leaves bitCount at 4 and
        // returns 0xA; the next readBits(4) returns 7 without reading.
        while (bitCount<bits) {
            bt = in.read();
            if (bt<0) {
                eof = true;
                break;
            }
            bitBuffer <<= 8;
            bitBuffer |= bt & 255;
            bitCount += 8;
        }
        bitCount -= bits;
        return bitBuffer>>bitCount & MASKS[bits];
    }

    public void writeBit(int value) throws IOException {
        bitBuffer <<= 1;
        bitBuffer |= value;
        bitCount++;
        // Only a complete byte is written; fewer than 8 pending bits stay in bitBuffer.
        if (bitCount==8) {
            out.write(bitBuffer);
            bitBuffer = 0;
            bitCount = 0;
        }
    }

}
