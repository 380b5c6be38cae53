/*
 * Holds a cmap format 6 subtable: a contiguous run of character codes starting at firstCode, each
 * mapped through glyphIndexArray. It is filled either as an identity map or by reading from one of
 * two input types. It can then be turned into a code-to-glyph map, queried for a single character,
 * or written back in big-endian form whose byte count equals length.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

/**
 * Class for cmap format 6 entries in the 'cmap' table
 */
public class CmapFormat6 extends CharMapLookup {

    private int language;
    private int firstCode;  // First character code of subrange
    private int entryCount; // Number of character codes in subrange
    /**
     * Byte size of the subtable: ten header bytes plus two per entry.
     */
    private int length;
    private short[] glyphIndexArray = new short[0];


    /**
     * Builds an identity table with firstCode and language 0; an argument of 3 gives length 16 and
     * glyphs 0, 1, 2.
     */
    public CmapFormat6(int length) {
        entryCount = length;
        this.length = entryCount * 2 + 10;
        glyphIndexArray = new short[entryCount];

        for (int i=0; i < glyphIndexArray.length; i++) {
            // identity mapping: each code maps to the glyph of the same index
            glyphIndexArray[i] = (short) i;
        }
    }

    /**
     * Reads from the record's offset. A length that disagrees with entryCount throws, while stream
     * errors are only logged and keep whatever fields were read so far.
     */
    public CmapFormat6(DataStream dataStream, CmapRecord record) throws ParseException3 {
        try {
            dataStream.seek(record.offset, 0);
            // skip the format field
            dataStream.seek(2L, 1);

            length = dataStream.readChar();
            language = dataStream.readChar();
            firstCode = dataStream.readChar();
            entryCount = dataStream.readChar();

            // For example, entryCount 4 requires length 18.
            if (length != (entryCount * 2 + 10)) {
                throw new ParseException3("Invalid cmap (format 6)");
            }

            // fill glyphIndexArray
            glyphIndexArray = new short[entryCount];
            for (int i=0; i < entryCount; i++) {
                glyphIndexArray[i] = (short) dataStream.readChar();
            }
        } catch(DataFormatException2 dx) {
            Logger2.logException(dx);
        } catch (IOException ix) {
            Logger2.logException(ix);
        } catch (FormatException2 sx) {
            Logger2.logException(sx);
        }
    }

    /**
     * Same reading as above from a ByteReader, positioned at the header's dataLength.
     */
    public CmapFormat6(ByteReader input, RecordHeader header) throws FontParseException {
        try {
            input.seekTo(header.dataLength, 0);
            // skip the format field
            input.seekTo(2, 1);

            length = input.readVarInt();
            language = input.readVarInt();
            firstCode = input.readVarInt();
            entryCount = input.readVarInt();

            if (length != (entryCount * 2 + 10)) {
                throw new FontParseException("Invalid cmap (format 6)");
            }

            glyphIndexArray = new short[entryCount];
            for (int i=0; i < entryCount; i++) {
                glyphIndexArray[i] = (short) input.readVarInt();
            }
        } catch (EndOfDataException e) {
            Log.logThrowable(e);
        } catch (IOException e) {
            Log.logThrowable(e);
        }
    }

    @Override
    HashMap createCharMap() {
        // Keys are firstCode plus position, so firstCode 32 with glyphs 0, 5, 7 gives {33=5,
        // 34=7}.
        HashMap map = new HashMap();
        int code;

        for (int i = 0; i < entryCount; i++) {
            code = glyphIndexArray[i] & 0xFFFF;
                    // Glyph index 0 signifies a missing character.
            if (code != 0) map.put(firstCode + i, code);
        }
        return map;
    }

    /**
     * Writes the subtable big-endian starting at indexOffset; the buffer needs length free bytes
     * there, and the result is that byte count rather than the end position.
     */
    @Override
    int readIndex(byte [] buffer, int indexOffset) {

        int iIndex = indexOffset;

        // subtable format (6)
        buffer[iIndex++] = 0;
        buffer[iIndex++] = 6;

        // write subtable length
        buffer[iIndex++] = (byte) (length >> 8);
        buffer[iIndex++] = (byte) length;
        // write entry for language
        buffer[iIndex++] = (byte) (language >> 8);
        buffer[iIndex++] = (byte) language;
        // write entry for firstCode
        buffer[iIndex++] = (byte) (firstCode >> 8);
        buffer[iIndex++] = (byte) firstCode;
        // write entry for entryCount
        buffer[iIndex++] = (byte) (entryCount >> 8);
        buffer[iIndex++] = (byte) entryCount;

         // write glyph indices
        for (int j=0; j < glyphIndexArray.length; j++) {
            buffer[iIndex++] = (byte) (glyphIndexArray[j] >> 8);
            buffer[iIndex++] = (byte) glyphIndexArray[j];
        }

        return size();
    }

    @Override
    int findCharIndex(char character) {

        int result = 0;

        // positional value in glyphIndexArray
        int valuePos = (char) (character - firstCode);

        // The char cast wraps codes below firstCode to large values, so they fail the bound check
        // and give 0; with firstCode 32, 'A' lands at position 33.
        if (valuePos >= 0 && valuePos < glyphIndexArray.length) {
            result = glyphIndexArray[valuePos] & 0xFFFF;
        }
        return result;
    }

    @Override
    int size() {
        return length;
    }
}
