package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base for MD-style message digests; subclasses supply the four rounds.
 */
public abstract class HashDigest {

    int stateA, stateB, stateC, stateD; // Internal state of the digest
    int blockCount;                     // Number of data words
    int[] data;                         // Intermediate data (to save reallocation)
    long bitCount;                      // Number of bits processed so far
    InputStream input = null;           // Streamed input

    /******************************************************************
     **  Construction
     ******************************************************************/

    /**
     * Constructs a digest builder based on a byte array.
     */
    protected HashDigest(byte[] bytes) {
        // The whole digest input is padded and split into words up front; processInput() must run
        // before the state holds the result.
        feed(bytes, bytes.length, CMD_INIT | CMD_FINAL);
    }
    
    /**
     * Constructs a digest builder based on the specified part of a byte array.
     */
    protected HashDigest(byte[] bytes, int length) {
        feed(bytes, length, CMD_INIT | CMD_FINAL);
    }
    
    private static final int CMD_INIT  = 1;
    private static final int CMD_FINAL = 2;

    /**
     * Builds the internal state of the digest.
     */
    private void feed(byte[] bytes, int length, int cmd) {
        // Initialise
        if((cmd & CMD_INIT) != 0) {
            stateA = 0x67452301;
            stateB = 0xefcdab89;
            stateC = 0x98badcfe;
            stateD = 0x10325476;
            bitCount = 0;
        }

        // Counts bits of this call only after the init reset, so a chunked stream accumulates the
        // total across calls.
        bitCount += (length*8);

        // Prepare last block
        if((cmd & CMD_FINAL) != 0) {
            int r = length % 64;

            // Padding is a single bit 1 followed by 0s
            // The last 8 bytes hold the bit count
            int padSize = length + ((r < 56) ? (64 - r) : (64-r+64));
            byte[] buf = new byte[padSize];

            // Copy over real data
            for(int i = 0; i < length; i++)
                buf[i] = bytes[i];

            // The first padding bit is a 1
            buf[length] = (byte)0x80;

            // The remaining bits are 0
            for(int i = buf.length + 1; i < padSize-8; i++)
                buf[i] = 0;

            // Append the bits
            for (int i = 0; i < 8; i++) {
                // The bit count is stored little-endian; bitCount is consumed to zero here.
                buf[padSize-8+i] = (byte)(bitCount & 0xff);
                bitCount >>= 8;
            }

            // Replace the input with the padded input
            bytes = buf;
            length = padSize;
        }

        // Build internal block from little-endian words
        blockCount = length/4;
        data = new int[blockCount];

        // Packs every four bytes into one little-endian word; length is a multiple of 4 after
        // padding.
        for(int i = 0; i<length; i+=4)
            data[i/4] = (bytes[i] & 0xff) + ((bytes[i+1] & 0xff) << 8) +
                          ((bytes[i+2] & 0xff) << 16) +((bytes[i+3] & 0xff) << 24);
    }

    /**
     * Rotates the bits of an int value left by the given distance.
     */
    protected static final int rotateLeft(int i, int j) {
        // Callers pass distances 1 to 31; a distance of 0 returns the value unchanged since Java
        // masks shift counts to five bits.
        return i << j | i >>> 32 - j;
    }


    /**
     ** Intermediate rounds
     **/
    protected abstract void round1(int i);
    protected abstract void round2(int i);
    protected abstract void round3(int i);
    protected abstract void round4(int i);

    /**
     * Returns the int as eight lower-case hexadecimal digits, with the
     * least significant byte on the left.
     */
    private static final String toHex(int val) {
        StringBuffer hex = new StringBuffer(8);
        for(int i=0;i<4;i++) {
            // High nibble first within each byte, bytes lowest first: 0x00000001 gives "01000000".
            hex.append(Integer.toString((val>>4) & 0x0f, 16));
            hex.append(Integer.toString(val & 0x0f, 16));
            val >>= 8;
        }
        return hex.toString();
    }

    /**
     * Runs the digest rounds over every 16-word block, first reading
     * any streamed input in 64 byte chunks.
     */
    public void processInput() {
        if(input != null) {
            InputStream in = input; input = null;
            byte[] buf     = new byte[64];
    
            // The first chunk resets the state and the loop ends after a chunk shorter than 64
            // bytes, which also pads and finishes.
            for(int cmd = CMD_INIT; (cmd & CMD_FINAL) == 0; cmd &= ~CMD_INIT) {
                int l = 0;
                // A read error counts as end of input, so the digest covers only the bytes read so
                // far.
                try { l = in.read(buf); } catch(IOException ioe) { }
                if(l < 0) { l = 0; }
                
                if(l < 64) { cmd |= CMD_FINAL; }
                feed(buf, l, cmd);
                // input is already null, so this recursion runs the rounds on the chunk just fed.
                processInput();
            }

        } else {    
            // Each 16-word block is one 64-byte round; the rounds see the block through the index
            // i.
            for(int i=0; i<blockCount/16; i++) {
                
                int tempA = stateA;
                int tempB = stateB;
                int tempC = stateC;
                int tempD = stateD;
                
                round1(i);
                round2(i);
                round3(i);
                round4(i);
                
                stateA += tempA;
                stateB += tempB;
                stateC += tempC;
                stateD += tempD;
            }
        }
    }

    /**
     * Processes the input, then writes digest data to an output buffer.
     */
    public final void update(byte[] buffer, int off, int len) {
        processInput();
        writeDigest(buffer, off, len);
    }

    /**
     * Writes digest data to an output buffer.
     */
    public final void writeDigest(byte[] output, int off, int len) {
        // Throws rather than writing partly; at most 16 bytes are written however large len is.
        if(output == null || output.length < off+len) {
            throw new IllegalArgumentException();
        }
        
        if(len >= 1) { output[off++]   = (byte)(stateA         & 0xff); }
        if(len >= 2) { output[off++] = (byte)(stateA >>>  8 & 0xff); }
        if(len >= 3) { output[off++] = (byte)(stateA >>> 16 & 0xff); }
        if(len >= 4) { output[off++] = (byte)(stateA >>> 24 & 0xff); }
        if(len >= 5) { output[off++]   = (byte)(stateB         & 0xff); }
        if(len >= 6) { output[off++] = (byte)(stateB >>>  8 & 0xff); }
        if(len >= 7) { output[off++] = (byte)(stateB >>> 16 & 0xff); }
        if(len >= 8) { output[off++] = (byte)(stateB >>> 24 & 0xff); }
        if(len >= 9) { output[off++]   = (byte)(stateC         & 0xff); }
        if(len >= 10) { output[off++] = (byte)(stateC >>> 8   & 0xff); }
        if(len >= 11) { output[off++] = (byte)(stateC >>> 16 & 0xff); }
        if(len >= 12) { output[off++] = (byte)(stateC >>> 24 & 0xff); }
        if(len >= 13) { output[off++]   = (byte)(stateD         & 0xff); }
        if(len >= 14) { output[off++] = (byte)(stateD >>>  8 & 0xff); }
        if(len >= 15) { output[off++] = (byte)(stateD >>> 16 & 0xff); }
        if(len >= 16) { output[off++] = (byte)(stateD >>> 24 & 0xff); }
    }

    /**
     * Copies up to the given number of digest bytes to the start of the array.
     */
    public final void copyDigest(byte output[], int off)
    {
        // Here off is the byte count written from index 0, not a starting position.
        if (off >= 1)
            output[0] = (byte)(stateA & 0xff);
        if (off >= 2)
            output[1] = (byte)(stateA >>> 8  & 0xff);
        if (off >= 3)
            output[2] = (byte)(stateA >>> 16 & 0xff);
        if (off >= 4)
            output[3] = (byte)(stateA >>> 24 & 0xff);
        if (off >= 5)
            output[4] = (byte)(stateB & 0xff);
        if (off >= 6)
            output[5] = (byte)(stateB >>> 8  & 0xff);
        if (off >= 7)
            output[6] = (byte)(stateB >>> 16 & 0xff);
        if (off >= 8)
            output[7] = (byte)(stateB >>> 24 & 0xff);
        if (off >= 9)
            output[8] = (byte)(stateC & 0xff);
        if (off >= 10)
            output[9] = (byte)(stateC >>> 8  & 0xff);
        if (off >= 11)
            output[10] = (byte)(stateC >>> 16 & 0xff);
        if (off >= 12)
            output[11] = (byte)(stateC >>> 24 & 0xff);
        if (off >= 13)
            output[12] = (byte)(stateD & 0xff);
        if (off >= 14)
            output[13] = (byte)(stateD >>> 8  & 0xff);
        if (off >= 15)
            output[14] = (byte)(stateD >>> 16 & 0xff);
        if (off >= 16)
            output[15] = (byte)(stateD >>> 24 & 0xff);
    }
    
    /**
     * Returns a string representation of the digest.
     */
    @Override
    public final String toString() {
        return toHex(stateA) + toHex(stateB) + toHex(stateC) + toHex(stateD);
    }
}
