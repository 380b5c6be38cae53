/*
 * Decodes a variable-width LZW code stream, with codes packed least significant bit first, from a
 * source stream into bytes. The first read call builds the string table and loads the bit buffer;
 * after that each code is expanded into buffer and its bytes are handed out one per call until it
 * is used up. The table is four parallel arrays indexed by code: prefix link, appended byte, first
 * byte and string length. Code width starts at minCodeSize + 1 bits and grows to at most 12.
 * TIFF's form (the four-argument constructor) packs codes most significant bit first, widens them
 * one code early and may undo horizontal differencing (predictor 2) on 8-bit samples.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LzwInputStream extends java.io.InputStream {


    private static final int TABLE_SIZE = 4096;
    private static final int MAX_CODE_SIZE = 12;
    private static final byte[] EMPTY_BUFFER = new byte[0];
    private boolean initialized = false;
 
    // Compression parameters.
    private final int minCodeSize;
    private int initialCodeSize;
 
    // Code constants.
    private int clearCode;
    private int endCode;
 
    // Input source.
    private final InputStream source;
 
    // Source stream state.
    private int bitBuffer;
    private int bitCount;
    private boolean endOfInput;
 
    // String table.
    private int codeSize;
    private int codeMask;
    private int[] prefixTable = new int[TABLE_SIZE];
    private byte[] suffixTable = new byte[TABLE_SIZE];
    private byte[] firstByteTable = new byte[TABLE_SIZE];
    private int[] lengthTable = new int[TABLE_SIZE];
    private int nextCode;
 
    // Buffer for the most recently decoded string.
    private byte[] buffer;
    private int bufferPos;
 
    // Most recently read and previous codes.
    private int code;
    private int prevCode;

    // TIFF form: codes most significant bit first, predictor 2 over rows of width * samples bytes.
    private boolean msbFirst = false;
    private long msbBuffer;
    private int msbBits;
    private int predictor = 1;
    private int samples;
    private int rowBytes;
    private int column;
    private int[] previous;

    public LzwInputStream(InputStream source, int predictor, int width, int samples) {
        this(source, 8);
        this.msbFirst = true;
        this.predictor = predictor;
        this.samples = samples;
        this.rowBytes = width * samples;
        this.previous = new int[Math.max(samples, 1)];
    }


    public LzwInputStream(InputStream source, int minCodeSize) {
        if (source == null) {
            throw new IllegalArgumentException("Source stream must not be null");
        }
        // Sizes 0 to 11 keep the roots plus the clear and end codes below TABLE_SIZE and the
        // starting width at most 12 bits.
        if (minCodeSize < 0 || minCodeSize >= MAX_CODE_SIZE) {
            throw new IllegalArgumentException("Invalid minimum code size: " + minCodeSize);
        }
 
        this.source = source;
        this.minCodeSize = minCodeSize;
        this.initialCodeSize = minCodeSize;
 
        // For example minCodeSize 8 gives clearCode 256, endCode 257, first new entry 258 and a
        // starting width of 9 bits.
        clearCode = 1 << initialCodeSize;
        endCode = clearCode + 1;
        buffer = EMPTY_BUFFER;
        // Starting with an empty buffer and the position at its end makes the first read go to the
        // decoding branch.
        bufferPos = buffer.length;
    }

    /**
     * Each root code maps to its own single byte; every higher entry is reset to no prefix and
     * length 1 and is overwritten when it is added again.
     */
    private void initializeStringTable(int[] prefixTable, byte[] suffixTable, byte[] lastByteTable, int[] lengthTable) {
        // Initialize table of root prefixes and suffixes.
        int i = 1 << minCodeSize;
        for (int j = 0; j < i; j++) {
            prefixTable[j] = -1;
            suffixTable[j] = (byte)j;
            lastByteTable[j] = (byte)j;
            lengthTable[j] = 1;
        }
 
        // Initialize rest of the table.
        for (int k = i; k < TABLE_SIZE; k++) {
            prefixTable[k] = -1;
            lengthTable[k] = 1;
        }
    }
 
    /**
     * Loads up to four bytes, lowest byte first, and stops early at end of input, leaving the
     * upper bits zero.
     */
    private void fillBitBuffer() throws IOException {
        // Fill bit buffer.
        bitBuffer = 0;
        for (int i = 0; i < 4; i++) {
            int b = source.read();
            if (b == -1) {
                return;
            }
            bitBuffer |= (b & 0xFF) << (i * 8);
        }
    }
 
    /**
     * Takes the codeSize bits just above bitCount, then shifts out whole bytes and refills the top
     * byte, so bitCount stays below 8 while input lasts. For example bitCount 3 and codeSize 9
     * read bits 3 to 11, then one byte is shifted out and bitCount becomes 4. Once the source is
     * exhausted bitCount keeps growing, and a request past bit 32 returns endCode, so truncated
     * input ends decoding instead of failing.
     */
    private int readCode(int codeSize, int codeMask) throws IOException {
        if (bitCount + codeSize <= 32) {
            int result = (bitBuffer >> bitCount) & codeMask;
            bitCount += codeSize;
            while (bitCount >= 8 && !endOfInput) {
                bitBuffer >>>= 8;
                bitCount -= 8;
                int b = source.read();
                if (b == -1) {
                    endOfInput = true;
                    break;
                }
                bitBuffer |= (b & 0xFF) << 24;
            }
            return result;
        } else {
            return endCode;
        }
    }

    public int read() throws IOException {
        int b = decode();
        if (predictor == 2 && b >= 0) {
            // each sample after the first pixel of a row is stored as the difference from the
            // sample of the pixel before
            int slot = column % samples;
            if (column >= samples) {
                b = (b + previous[slot]) & 0xFF;
            }
            previous[slot] = b;
            column = (column + 1) % rowBytes;
        }
        return b;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    private int readMsbCode(int codeSize, int codeMask) throws IOException {
        while (msbBits < codeSize) {
            int b = source.read();
            if (b == -1) {
                endOfInput = true;
                return endCode;
            }
            msbBuffer = (msbBuffer << 8) | (b & 0xFF);
            msbBits += 8;
        }
        msbBits -= codeSize;
        return (int) (msbBuffer >> msbBits) & codeMask;
    }

    /**
     * The end code ends the stream, except in TIFF's form while input is left: each strip ends
     * with its own end code, and the next strip starts afresh on a byte boundary.
     */
    private int endOfCodes() throws IOException {
        if (msbFirst && !endOfInput) {
            initialized = false;
            msbBits = 0;
            return decode();
        }
        return -1;
    }

    private int decode() throws IOException {
        if (bufferPos < buffer.length) {
            return buffer[bufferPos++] & 0xFF;
        } else {
            // Read a LZW code.
            buffer = EMPTY_BUFFER;
 
            if (!initialized) {
                initialized = true;
 
                if (!msbFirst) {
                    fillBitBuffer();
                }
                bitCount = 0;
                endOfInput = false;
                prevCode = -1;
 
                initializeStringTable(prefixTable, suffixTable, firstByteTable, lengthTable);
                nextCode = (1 << minCodeSize) + 2;
                codeSize = minCodeSize + 1;
                codeMask = (1 << codeSize) - 1;
            }
 
            while (buffer.length == 0) {
                // Read a code from the bit buffer.
                code = msbFirst ? readMsbCode(codeSize, codeMask) : readCode(codeSize, codeMask);
 
                // After a clear the table and width are reset, and the next code is read at the
                // reset width and expanded without adding an entry, because there is no previous
                // string to extend.
                if (code == clearCode) {
                    // Reset the table back to its initial state
                    initializeStringTable(prefixTable, suffixTable, firstByteTable, lengthTable);
                    nextCode = (1 << minCodeSize) + 2;
                    codeSize = minCodeSize + 1;
                    codeMask = (1 << codeSize) - 1;
                    code = msbFirst ? readMsbCode(codeSize, codeMask) : readCode(codeSize, codeMask);
                    if (code == endCode) {
                        return endOfCodes();
                    }
                } else if (code == endCode) {
                    return endOfCodes();
                } else {
                    // A code equal to nextCode is accepted: it names the entry this very step is
                    // about to add.
                    if (code > nextCode || code >= TABLE_SIZE) {
                        throw new IOException("Invalid LZW code: " + code);
                    }
                    // k chooses whose first byte ends the new entry: the code's own when it is
                    // already known, otherwise prevCode's. If prevCode expands to "ab" and code
                    // equals nextCode, the new entry is "aba".
                    int k = code < nextCode ? code : prevCode;
 
                    // Add a new string to the string table while there is room and a previous
                    // string to extend.
                    if (nextCode < TABLE_SIZE && prevCode != -1) {
                        prefixTable[nextCode] = prevCode;
                        suffixTable[nextCode] = firstByteTable[k];
                        firstByteTable[nextCode] = firstByteTable[prevCode];
                        lengthTable[nextCode] = lengthTable[prevCode] + 1;
                        nextCode++;
 
                        // With 9-bit codes, adding entry 511 makes nextCode 512, so the width
                        // grows to 10 bits; the MAX_CODE_SIZE check stops it at 12.
                        if (nextCode == (1 << codeSize) - (msbFirst ? 1 : 0) && codeSize < MAX_CODE_SIZE) {
                            codeSize++;
                            codeMask = (1 << codeSize) - 1;
                        }
                    }
                }

                // Expand the code into the buffer by walking its prefix chain.
                int expandedCode = code;
                // lengthTable gives the exact string length, so walking prefix links from the end
                // back fills the buffer and finishes on a root.
                int s = lengthTable[expandedCode];
                buffer = new byte[s];
                for (int i = s - 1; i >= 0; i--) {
                    buffer[i] = suffixTable[expandedCode];
                    expandedCode = prefixTable[expandedCode];
                }
 
                // Kept so the next code can build its table entry from this string.
                prevCode = code;
                bufferPos = 0;
            }
 
            return buffer[bufferPos++] & 0xFF;
        }
    }
}
