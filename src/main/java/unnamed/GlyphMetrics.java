package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class GlyphMetrics extends CharMapLookup {

    private boolean symbol;
    public int entrySelector;
    public int segCount;
    public int searchRange;
    public int rangeShift;
    private int length;
    private int language;
    public char[] endCodes;
    public char[] startCodes;
    public char[] idDelta;
    public char[] idRangeOffset;

    public GlyphMetrics() {
        language = 0;
    }

    public GlyphMetrics(ByteReader input, RecordHeader header) {
        language = 0;
        if (header == null) {
            symbol = false;
        } else {
            symbol = TrueTypeReader.combineVersion(header.majorVersion, header.minorVersion) == 0x30000;
        }
        try {
            if (header != null) {
                input.seekTo(header.dataLength, 0);
            }
            input.seekTo(2, 1);
            length = input.readVarInt();
            language = input.readVarInt();
            int segSize = input.readVarInt();
            segCount = Math.max(0, segSize / 2);
            searchRange = input.readVarInt();
            entrySelector = input.readVarInt();
            rangeShift = input.readVarInt();
            endCodes = new char[segCount];
            for (int i = 0; i < segCount; i++) {
                endCodes[i] = (char)input.readVarInt();
            }
            input.seekTo(2, 1);
            startCodes = new char[segCount];
            for (int i = 0; i < segCount; i++) {
                startCodes[i] = (char)input.readVarInt();
            }
            idDelta = new char[segCount];
            for (int i = 0; i < segCount; i++) {
                idDelta[i] = (char)input.readVarInt();
            }
            int end = Math.max(0, length / 2 - segCount * 4 - 8);
            idRangeOffset = new char[segCount + end];
            for (int i = 0; i < segCount; i++) {
                idRangeOffset[i] = (char)input.readVarInt();
            }
            for (int i = 0; i < end; i++) {
                idRangeOffset[segCount + i] = (char)input.readVarInt();
            }
        } catch (EndOfDataException | IOException | TableIndexException e) {
            Log.logThrowable(e);
            clearSegments();
        }
    }

    private void clearSegments() {
        segCount = 0;
        endCodes = new char[0];
        startCodes = new char[0];
        idDelta = new char[0];
        idRangeOffset = new char[0];
    }

    public static final GlyphMetrics createSingle(int charCode) {
        GlyphMetrics glyphTable = new GlyphMetrics();
        glyphTable.length = 32;
        glyphTable.language = 0;
        glyphTable.segCount = 2;
        glyphTable.startCodes = new char[]{61440, 65535};
        glyphTable.endCodes = new char[]{(char)(charCode - 1 + 61440), 65535};
        glyphTable.idDelta = new char[]{4096, 1};
        glyphTable.idRangeOffset = new char[2];
        glyphTable.searchRange = (int)(ByteUtils.log2(2.0) * 2.0);
        glyphTable.entrySelector = (int)ByteUtils.log2(glyphTable.searchRange / 2);
        glyphTable.rangeShift = 4 - glyphTable.searchRange;
        return glyphTable;
    }

    public static final GlyphMetrics fromMapping(char[] ch, int[] gid) {
        GlyphMetrics metrics = new GlyphMetrics();
        boolean first = false;
        Vector startCodes = new Vector();
        Vector endCodes = new Vector();
        Vector idDeltas = new Vector();
        int prev_gid = 0;
        int prev_ch = 0;
        char last = 0;
        int counter = 0;
        for (int index = 0; index < ch.length; index++) {
            char chChar = ch[index];
            int theGid = gid[index];
            if (theGid != -1) {
                if (first && (prev_ch + counter != chChar || prev_gid + counter != theGid)) {
                    if (last == 0) {
                        last = (char)prev_ch;
                    }
                    endCodes.addElement(last);
                    counter = 1;
                    last = 0;
                    first = false;
                }
                if (!first) {
                    startCodes.addElement(chChar);
                    int delta = theGid - (chChar & 65535);
                    if (delta < -32768) {
                        delta += 65536;
                    } else if (delta > 32767) {
                        delta -= 65536;
                    }
                    idDeltas.addElement((char)delta);
                    counter = 1;
                    last = 0;
                    first = true;
                    prev_ch = chChar & 65535;
                    prev_gid = theGid;
                } else {
                    counter++;
                    last = chChar;
                }
            }
        }
        if (last == 0) {
            last = (char)prev_ch;
        }
        endCodes.addElement(last);
        int lastIndex = startCodes.size();
        if ((Character)endCodes.elementAt(lastIndex - 1) != '\uffff') {
            startCodes.addElement('\uffff');
            endCodes.addElement('\uffff');
            idDeltas.addElement('\u0001');
            lastIndex++;
        }
        metrics.startCodes = new char[lastIndex];
        metrics.endCodes = new char[lastIndex];
        metrics.idDelta = new char[lastIndex];
        for (int i = 0; i < lastIndex; i++) {
            metrics.startCodes[i] = (Character)startCodes.elementAt(i);
            metrics.endCodes[i] = (Character)endCodes.elementAt(i);
            metrics.idDelta[i] = (Character)idDeltas.elementAt(i);
        }
        startCodes.clear();
        endCodes.clear();
        idDeltas.clear();
        metrics.language = 0;
        metrics.length = (lastIndex * 4 + 8) * 2;
        metrics.segCount = lastIndex;
        metrics.idRangeOffset = new char[lastIndex];
        metrics.searchRange = (int)(ByteUtils.log2(lastIndex) * 2.0);
        metrics.entrySelector = (int)ByteUtils.log2(metrics.searchRange / 2);
        metrics.rangeShift = lastIndex * 2 - metrics.searchRange;
        return metrics;
    }

    public HashMap mapGlyphNames(BufferSet buf) {
        boolean fallback = false;
        HashMap mapping = new HashMap();
        HashMap gmap = createCharMap();
        fillMap(mapping, gmap, buf, fallback);
        if (mapping.isEmpty()) {
            fallback = true;
            fillMap(mapping, gmap, buf, fallback);
        }
        gmap.clear();
        return mapping;
    }

    public boolean isSymbol() {
        return symbol;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null || !(object instanceof GlyphMetrics)) {
            return false;
        }
        GlyphMetrics table = (GlyphMetrics)object;
        return length == table.length && language == table.language && searchRange == table.searchRange && entrySelector == table.entrySelector && rangeShift == table.rangeShift && segCount == table.segCount && symbol == table.symbol && Arrays.equals(startCodes, table.startCodes) && Arrays.equals(endCodes, table.endCodes) && Arrays.equals(idDelta, table.idDelta) && Arrays.equals(idRangeOffset, table.idRangeOffset);
    }

    @Override
    public int hashCode() {
        int a = length * 31 ^ language ^ searchRange ^ entrySelector ^ rangeShift;
        int b = a ^ segCount ^ (symbol ? 1 : 0) ^ (startCodes != null ? Arrays.hashCode(startCodes) : 0) ^ (endCodes != null ? Arrays.hashCode(endCodes) : 0);
        int c = b ^ (idDelta != null ? Arrays.hashCode(idDelta) : 0) ^ (idRangeOffset != null ? Arrays.hashCode(idRangeOffset) : 0);
        return c;
    }

    @Override
    int readIndex(byte[] buffer, int offset) {
        int index = offset;
        buffer[index++] = 0;
        buffer[index++] = 4;
        buffer[index++] = (byte)(length >> 8);
        buffer[index++] = (byte)length;
        buffer[index++] = (byte)(language >> 8);
        buffer[index++] = (byte)language;
        int sizeCodes = segCount * 2;
        buffer[index++] = (byte)(sizeCodes >> 8);
        buffer[index++] = (byte)sizeCodes;
        buffer[index++] = (byte)(searchRange >> 8);
        buffer[index++] = (byte)searchRange;
        buffer[index++] = (byte)(entrySelector >> 8);
        buffer[index++] = (byte)entrySelector;
        buffer[index++] = (byte)(rangeShift >> 8);
        buffer[index++] = (byte)rangeShift;
        for (int i = 0; i < endCodes.length; i++) {
            buffer[index++] = (byte)(endCodes[i] >> 8);
            buffer[index++] = (byte)endCodes[i];
        }
        buffer[index++] = 0;
        buffer[index++] = 0;
        for (int i = 0; i < startCodes.length; i++) {
            buffer[index++] = (byte)(startCodes[i] >> 8);
            buffer[index++] = (byte)startCodes[i];
        }
        for (int i = 0; i < idDelta.length; i++) {
            buffer[index++] = (byte)(idDelta[i] >> 8);
            buffer[index++] = (byte)idDelta[i];
        }
        for (int i = 0; i < idRangeOffset.length; i++) {
            buffer[index++] = (byte)(idRangeOffset[i] >> 8);
            buffer[index++] = (byte)idRangeOffset[i];
        }
        return size();
    }

    public final void read(InputStream input) throws IOException {
        if (input != null) {
            DataReader reader = new DataReader(input);
            symbol = reader.readBoolean();
            length = reader.readUnsignedShort();
            language = reader.readUnsignedShort();
            searchRange = reader.readUnsignedShort();
            entrySelector = reader.readUnsignedShort();
            rangeShift = reader.readUnsignedShort();
            segCount = reader.readUnsignedShort();
            endCodes = new char[segCount];
            startCodes = new char[segCount];
            idDelta = new char[segCount];
            int rangeSize = length / 2 - segCount * 4 - 8 + segCount;
            if (rangeSize < segCount) {
                throw new IOException("Invalid cmap length " + length + " for " + segCount + " segments");
            }
            idRangeOffset = new char[rangeSize];
            reader.readChars(startCodes);
            reader.readChars(endCodes);
            reader.readChars(idDelta);
            reader.readChars(idRangeOffset);
        }
    }

    @Override
    public int findCharIndex(char ch) {
        int glyphidx = 0;
        // symbol fonts map their characters into the 0xF000 range
        if (isSymbol()) {
            ch = (char)('\uf000' | ch);
        }
        int segment = findRange(startCodes, endCodes, ch & 65535);
        if (segment != -1) {
            int start = startCodes[segment] & 65535;
            char iDelta = idDelta[segment];
            int iRangeOffset = idRangeOffset[segment] & 65535;
            if (iRangeOffset == 0) {
                glyphidx = ch + iDelta & 65535;
            } else {
                int glyphOffset = segment + (ch - start + iRangeOffset / 2);
                int glyphId = glyphOffset >= 0 && glyphOffset < idRangeOffset.length ? idRangeOffset[glyphOffset] & 65535 : 0;
                if (glyphId != 0) {
                    glyphidx = iDelta + glyphId & 65535;
                }
            }
        }
        return glyphidx;
    }

    @Override
    int size() {
        return length;
    }

    @Override
    HashMap createCharMap() {
        int startCode = 0;
        int endCode = 0;
        int iDelta = 0;
        int iRangeOffset = 0;
        int glyphOffset = 0;
        int glyphid = 0;
        HashMap glyphMap = new HashMap();
        for (int threeterator = 0; threeterator < segCount; threeterator++) {
            startCode = startCodes[threeterator] & 65535;
            endCode = endCodes[threeterator] & 65535;
            iDelta = idDelta[threeterator];
            iRangeOffset = idRangeOffset[threeterator] & 65535;
            int index = startCode;
            while (index <= endCode) {
                if (iRangeOffset == 0) {
                    glyphid = index + iDelta & 65535;
                } else {
                    glyphOffset = threeterator + (index - startCode) + iRangeOffset / 2;
                    glyphid = glyphOffset >= 0 && glyphOffset < idRangeOffset.length ? idRangeOffset[glyphOffset] & 65535 : 0;
                    if (glyphid != 0) {
                        glyphid = glyphid + iDelta & 65535;
                    }
                }
                if (index < 65535) {
                    glyphMap.put(index, glyphid);
                }
                index++;
            }
        }
        return glyphMap;
    }

    private void fillMap(HashMap mapping, HashMap glyphMap, BufferSet buf, boolean doSymbolic) {
        Iterator threeterator = glyphMap.keySet().iterator();
        while (threeterator.hasNext()) {
            Integer iC = (Integer)threeterator.next();
            Integer iG = (Integer)glyphMap.get(iC);
            int code = iC;
            int glyph = iG;
            if (doSymbolic) {
                if ((code & 65280) == 61440) {
                    code &= 255;
                    String name = (String)buf.glyphNames.elementAt(code);
                    if (name != null) {
                        mapping.put(name, new Integer(glyph));
                    }
                }
            } else {
                putGlyph(mapping, buf, code, glyph);
            }
        }
    }

    private void putGlyph(HashMap mapping, BufferSet buf, int code, int glyph) {
        for (int i = 0; i < 256; i++) {
            if (buf.charCodes[i] == code) {
                String name = (String)buf.glyphNames.elementAt(i);
                mapping.put(name, new Integer(glyph));
            }
        }
    }
}
