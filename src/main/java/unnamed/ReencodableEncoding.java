/*
 * Presents a parsed font as a PostScript font whose character codes, widths and glyph checks all
 * follow the font's encoding flags. A flag value of 0 maps a character's low byte straight into
 * the widths table. A value of 128 or 256 resolves the character through the shared
 * CharEntityTable via findEntry, and any other value goes to FontFileParser's index resolver.
 * readText turns text into hex-coded runs, writeFlag emits the reencode line whose name
 * getGlyphName repeats, and getMetrics builds one code map per flag value.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public class ReencodableEncoding extends PsFont {

    /**
     * Shared by all instances and keyed only by the encoding-flag value, so the first font built
     * for a given value decides the table that every later font with that value gets.
     */
    private static HashMap codeMapCache;
    private CharEntityTable unicodeMap;
    private FontFileParser fontData;

    static {
        codeMapCache = new HashMap();
    }

    public ReencodableEncoding(int descriptorId, FontFileParser fontData) {
        super(descriptorId, (byte) 2);
        this.unicodeMap = FontFileParser.defaultTableReader;
        this.fontData = fontData;
    }

    /**
     * Starts from defaultValue and replaces it only when the character resolves. With flags 0, 'A'
     * (65) reads widths[65], and U+0141 reads widths[0x41] because only the low byte counts. In
     * the other modes a missing entry or an index of -1 keeps the default.
     */
    private float glyphWidth(char ch, float defaultValue) {
        long coverage = this.fontData.getEncodingFlags();
        if (coverage == 0) {
            defaultValue = (float) this.fontData.widths[ch & 255];
        } else if (usesDirectEncoding()) {
            BytePair value = findEntry(unicodeMap.getEntry(ch), coverage);
            if (value != null) {
                defaultValue = (float) this.fontData.widths[value.shortValue & 255];
            }
        } else {
            int index = FontFileParser.defaultIndexResolver.lookupIndex(this.fontData.getEncodingFlags(), ch);
            if (index != -1) {
                defaultValue = (float) this.fontData.widths[index];
            }
        }
        return defaultValue;
    }

    /**
     * Scans the entity's entries in order. For each entry it tries range indexes b from 0 upward
     * whose mask shares a bit with coverage, and the first b found among that entry's data bytes
     * becomes the result, paired with the entry's type. The inner break only leaves the data scan,
     * and the entry == null tests stop the outer loops. A null map or no match returns null.
     */
    private static final BytePair findEntry(CharEntity map, long coverage) {
        BytePair entry = null;
        if (map != null) {
            long[] masks = CharEntityTable.getCodes();
            for (int i = 0; i < map.entries.length && entry == null; i++) {
                TypedBytes value = map.entries[i];
                for (byte b = 0; b < masks.length && entry == null; b = (byte) (b + 1)) {
                    if (((long) masks[b] & coverage) > 0) {
                        for (int j = 0; j < value.data.length; j++) {
                            if (((int) value.data[j]) == b) {
                                entry = new BytePair(b, value.type);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return entry;
    }

    private boolean usesDirectEncoding() {
        long code = this.fontData.getEncodingFlags();
        // Only these three flag values count as direct; isCompressed is simply the inverse.
        if (code == 0 || code == 128 || code == 256) {
            return true;
        }
        return false;
    }

    private char defaultChar() {
        FontMetrics metrics = this.fontData.selection.getMetrics();
        return metrics.breakChar;
    }

    @Override
    public byte getMode() {
        return (byte) 1;
    }

    /**
     * Writes one hex string in angle brackets followed by the show operator. It returns how many
     * characters from offset it consumed, so the caller can resume there.
     */
    @Override
    public int readText(StringBuffer output, String text, int offset, boolean startNewRun, boolean includeTextPath) {
        output.append("<");
        long coverage = this.fontData.getEncodingFlags();
        int i;
        if (coverage > 0) {
            byte rangeId = -1;
            for (i = offset; i < text.length(); i++) {
                BytePair cmap = findEntry(unicodeMap.getEntry(text.charAt(i)), coverage);
                // A character with no entry falls back to the font's break character; if that also
                // has none, the character is still consumed but writes nothing.
                if (cmap == null) {
                    cmap = findEntry(unicodeMap.getEntry(defaultChar()), coverage);
                }
                if (cmap != null) {
                    // A run ends where the glyph falls into another encoding range
                    if (rangeId != -1 && rangeId != cmap.byteValue) {
                        // The mismatching character is not consumed: for "ab" with 'a' in range 1
                        // and 'b' in range 2, one code is written and 1 is returned.
                        break;
                    }
                    rangeId = cmap.byteValue;
                    output.append(BinaryUtils.toHexPadded(BinaryUtils.toUnsignedShort((byte) cmap.shortValue), 1));
                }
            }
        } else {
            // With flags that are not positive, every remaining character is written, so the
            // result is text.length() - offset.
            for (i = offset; i < text.length(); i++) {
                output.append(BinaryUtils.toHexPadded(text.charAt(i), 1));
            }
        }
        output.append(">");
        output.append(showOperator(startNewRun, includeTextPath));
        return i - offset;
    }

    @Override
    protected String getGlyphName(byte id) {
        // With reencoding, the name becomes "_" followed by the id and the encoded font name, so
        // id 3 gives "_3" plus the name, the same name writeFlag defines.
        String glyphName = ByteUtils2.bytesToString(getData());
        if (isCompressed()) {
            return "_" + Integer.toString(id) + glyphName;
        }
        return glyphName;
    }

    @Override
    public boolean hasGlyph(char ch, String fontName) {
        boolean result = false;
        // The font name must match the style name or any alias, ignoring case; after a match, the
        // result depends on isGlyphSupported.
        if (getMetadata().getMetrics().styleName.equalsIgnoreCase(fontName)) {
            result = isGlyphSupported(ch);
        } else {
            String[] names = getMetadata().getAliases();
            if (names != null) {
                for (String name : names) {
                    if (name.equalsIgnoreCase(fontName)) {
                        return isGlyphSupported(ch);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public boolean writeFlag(OutputStream output, byte code) throws IOException {
        if (!isCompressed()) {
            return false;
        }
        String encodingName = ByteUtils2.bytesToString(getData());
        StringBuffer buffer = new StringBuffer();
        String uniqueEncoding = "_" + Integer.toString(code) + encodingName;
        // The line holds the range's short name, "/_<code><name>", "/<name>" and reencode, which
        // defines the renamed encoding that getGlyphName refers to.
        buffer = buffer.append(CharEntityTable.getShortNames()[code]);
        buffer.append(" /" + uniqueEncoding + " /" + encodingName + " reencode\n");
        output.write(buffer.toString().getBytes());
        return true;
    }

    @Override
    public short getLength() {
        return (short) 0;
    }

    @Override
    public void writeTo(OutputStream output) {
    }

    @Override
    public boolean isGlyphSupported(char ch) {
        boolean result = true;
        long coverage = this.fontData.getEncodingFlags();
        if (coverage == 0) {
            // With flags 0 a glyph counts as missing when its width is 0; the other modes need a
            // table entry or a resolver index other than -1.
            if (this.fontData.widths[ch & 255] == 0) {
                result = false;
            }
        } else if (usesDirectEncoding()) {
            if (findEntry(unicodeMap.getEntry(ch), coverage) == null) {
                result = false;
            }
        } else if (FontFileParser.defaultIndexResolver.lookupIndex(this.fontData.getEncodingFlags(), ch) == -1) {
            result = false;
        }
        return result;
    }

    @Override
    public short getWeight() {
        short ascender = 0;
        SelectionState selection = this.fontData.getSelection();
        FontMetrics fm = selection != null ? selection.getMetrics() : null;
        return (short) (fm != null ? fm.ascender : ascender);
    }

    @Override
    public float getAdvance(char ch) {
        float defaultValue;
        // The default width comes from the metrics pitch index for direct encodings, or from the
        // parser's computed index otherwise; glyphWidth overrides it when the character resolves.
        if (usesDirectEncoding()) {
            defaultValue = (float) this.fontData.widths[this.fontData.selection.getMetrics().pitch];
        } else {
            defaultValue = (float) this.fontData.widths[this.fontData.computeIndex()];
        }
        return glyphWidth(ch, defaultValue);
    }

    @Override
    public SelectionState getMetadata() {
        return this.fontData.selection;
    }

    @Override
    public boolean isCompressed() {
        return !usesDirectEncoding();
    }

    @Override
    public CodeMap getMetrics() {
        long coverage = this.fontData.getEncodingFlags();
        CodeMap table = (CodeMap) codeMapCache.get(coverage);
        if (table == null) {
            FormatFourCmap cmap;
            if (coverage == 0) {
                cmap = FormatFourCmap.createSingleRange(this.fontData.widths.length);
            } else {
                char[] fromIndices = this.unicodeMap.getChars();
                int[] toIndices = new int[fromIndices.length];
                int i;
                if (usesDirectEncoding()) {
                    for (i = 0; i < fromIndices.length; i++) {
                        BytePair value = findEntry(this.unicodeMap.getEntry(fromIndices[i]), coverage);
                        if (value != null) {
                            toIndices[i] = value.shortValue & 255;
                        } else {
                            toIndices[i] = -1;
                        }
                    }
                } else {
                    for (i = 0; i < fromIndices.length; i++) {
                        toIndices[i] = FontFileParser.defaultIndexResolver.lookupIndex(coverage, fromIndices[i]);
                    }
                }
                cmap = FormatFourCmap.fromArrays(fromIndices, toIndices);
            }
            table = new CodeMap(cmap, this.fontData.widths.length);
            codeMapCache.put(coverage, table);
        }
        return table;
    }

    @Override
    public short[] getGlyphIndices() {
        short[] rval = new short[this.fontData.widths.length];
        for (int i = 0; i < rval.length; i++) {
            rval[i] = (short) this.fontData.widths[i];
        }
        return rval;
    }

    @Override
    public final byte[] getData() {
        String rval = ByteUtils2.bytesToString(this.fontData.extraData);
        return PostScriptGraphics2.encodeName(rval).getBytes();
    }

    @Override
    public byte encodeChar(char ch) {
        // Returns the range index of the character or of its fallback, -1 when neither resolves,
        // and 0 whenever the flags are not positive.
        byte b = (byte) -1;
        long coverage = this.fontData.getEncodingFlags();
        if (coverage > 0) {
            BytePair cmap = findEntry(unicodeMap.getEntry(ch), coverage);
            if (cmap == null) {
                cmap = findEntry(unicodeMap.getEntry(defaultChar()), coverage);
            }
            if (cmap != null) {
                b = cmap.byteValue;
            }
        } else {
            b = (byte) 0;
        }
        return b;
    }
}
