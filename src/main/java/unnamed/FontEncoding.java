/*
 * Describes one PostScript font built from a HeaderReader. It measures characters, tells whether a
 * character has a glyph, turns text into hex show strings and writes the reencode line for an
 * encoding. All of this branches on the header's encoding flags. Flag 0 indexes widths by the
 * character's low byte, flags 128 and 256 map each character through the entity table with
 * findMapping, and any other value asks HeaderReader.glyphMapper. Fonts with any other flag value
 * are enabled, which prefixes names with an encoding number and makes writeByte produce output.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public class FontEncoding extends AbstractPsFont {

    private HeaderReader header;
    /**
     * Every instance uses the single table held by HeaderReader.
     */
    private CharEntityTable codeSet = HeaderReader.readerContext; // Character Entity Table
    /**
     * The cache is keyed only by the flag value and shared by all instances. The first font built
     * for a flag therefore decides the CharMap2 that later fonts with the same flag receive.
     */
    private static HashMap encodingCache = new HashMap();

    public FontEncoding(int index, HeaderReader header) {
        super(index, (byte)2);
        this.header = header;
    }

    /**
     * fallback is returned when the flag branch finds no mapping; only the flag 0 branch always
     * overwrites it. With flags 0 and character 0x141, the width is widths[0x41], because only the
     * low byte is used.
     */
    private float lookupWidth(char ch, float fallback) {
        long flags = this.header.getEncodingFlags();
        float width = fallback;
        if(flags == 0L) {
            width = this.header.widths[ch & 255];
        } else if(this.isSimpleEncoding()) {
            CharEntity codes = this.codeSet.getEntry(ch);
            BytePair2 bp = findMapping(codes, flags);
            if(bp != null) {
                width = this.header.widths[bp.second & 255];
            }
        } else {
            int idx = HeaderReader.indexResolver.lookupIndex(this.header.getEncodingFlags(), ch);
            if(idx != -1) {
                width = this.header.widths[idx];
            }
        }

        return width;
    }

    /**
     * Searches entries in order and, within each entry, the encoding indexes j whose mask shares a
     * bit with flag. It returns the first pair found, with first set to j and second set to the
     * entry's type. If an entry's data holds byte 2 and codeMasks[2] overlaps flag, the result is
     * (2, type), unless an earlier j or entry matched. Null codes or no match give null.
     */
    private static final BytePair2 findMapping(CharEntity codes, long flag) {
        BytePair2 bp = null;
        if(codes != null) {
            long[] codeMasks = CharEntityTable.getCodes();

            for(int i = 0; i < codes.entries.length && bp == null; ++i) {
                TypedBytes tb = codes.entries[i];

                for(int j = 0; j < codeMasks.length && bp == null; ++j) {
                    byte b = (byte)j;
                    if((codeMasks[j] & flag) > 0L) {
                        for(int k = 0; k < tb.data.length; ++k) {
                            if(tb.data[k] == b) {
                                bp = new BytePair2(b, tb.type);
                                break;
                            }
                        }
                    }
                }
            }
        }

        return bp;
    }

    /**
     * Flags 0, 128 and 256 use the entity table mapping. isEnabled treats every other value as
     * needing a reencoded font.
     */
    private boolean isSimpleEncoding() {
        long flag = this.header.getEncodingFlags();
        return flag == 0L || flag == 128L || flag == 256L;
    }

    private char getReplacementChar() {
        return this.header.documentFormat.getFontInfo().breakChar;
    }

    @Override
    public int appendText(StringBuffer out, String text, int startIdx, boolean sf, boolean eof) {
        out.append("<");
        long flags = this.header.getEncodingFlags();
        int i;
        if(flags > 0L) {
            byte encoding = -1;

            for(i = startIdx; i < text.length(); ++i) {
                CharEntity codes = this.codeSet.getEntry(text.charAt(i));
                BytePair2 bp = findMapping(codes, flags);
                if(bp == null) {
                    codes = this.codeSet.getEntry(this.getReplacementChar());
                    bp = findMapping(codes, flags);
                }

                if(bp != null) {
                    // Breaking here leaves i on the unconsumed character, so the returned count
                    // excludes it.
                    if(encoding != -1 && encoding != bp.first) {
                        break;
                    }

                    encoding = bp.first;
                    out.append(String.format("%02x", ByteUtils.toUnsignedShort(bp.second)));
                }
            }
        } else {
            for(i = startIdx; i < text.length(); ++i) {
                out.append(ByteUtils.toHexPadded(text.charAt(i), 1));
            }
        }

        out.append(">");
        out.append(this.buildShowOp(sf, eof));
        return i - startIdx;
    }

    @Override
    protected String getFontName(byte encoding) {
        String name = ByteUtils2.bytesToString(this.getBytes2());
        // For an enabled font with encoding 3 and name Abc, this gives _3Abc, the same name that
        // writeByte defines.
        return this.isEnabled()?"_" + Integer.toString(encoding) + name:name;
    }

    @Override
    public boolean matchesAt(char ch, String treatAs) {
        boolean match = false;
        if(this.getDocumentFormat().getFontInfo().name.equalsIgnoreCase(treatAs)) {
            match = this.isDelimiter(ch);
        } else {
            String[] defaults = this.getDocumentFormat().getAltNames();
            if(defaults != null) {
                String[] aliases = defaults;
                int count = defaults.length;

                for(int idx = 0; idx < count; ++idx) {
                    String def = aliases[idx];
                    if(def.equalsIgnoreCase(treatAs)) {
                        match = this.isDelimiter(ch);
                        break;
                    }
                }
            }
        }

        return match;
    }

    @Override
    public boolean writeByte(OutputStream out, byte encoding) throws IOException {
        boolean wrote = false;
        if(this.isEnabled()) {
            String fontName = ByteUtils2.bytesToString(this.getBytes2());
            StringBuffer buff = new StringBuffer();
            String charName = "_" + Integer.toString(encoding) + fontName;
            // The line has the form <short name> /_<encoding><font> /<font> reencode. With
            // encoding 3 and font Abc, it ends in /_3Abc /Abc reencode.
            buff.append(CharEntityTable.getShortNames()[encoding]).append(" /" + charName + " /" + fontName + " reencode\n");
            out.write(buff.toString().getBytes());
            wrote = true;
        }

        return wrote;
    }

    @Override
    public byte getMode() {
        return 1;
    }

    @Override
    public void flush(OutputStream out) {
    }

    @Override
    public boolean isDelimiter(char ch) {
        boolean delimited = true;
        long flags = this.header.getEncodingFlags();
        if(flags == 0L) {
            if(this.header.widths[ch & 255] == 0) {
                delimited = false;
            }
        } else if(this.isSimpleEncoding()) {
            CharEntity codes = this.codeSet.getEntry(ch);
            BytePair2 bp = findMapping(codes, flags);
            if(bp == null) {
                delimited = false;
            }
        } else {
            int idx = HeaderReader.indexResolver.lookupIndex(this.header.getEncodingFlags(), ch);
            if(idx == -1) {
                delimited = false;
            }
        }

        return delimited;
    }

    @Override
    public short getVersion() {
        return 0;
    }

    @Override
    public float getWidth(char ch) {
        // The fallback width is the descriptor's default character for simple encodings and the
        // resolveIndex entry otherwise. It is used when lookupWidth finds no mapping.
        float fallback = this.isSimpleEncoding()?(float)this.header.widths[this.header.documentFormat.getFontInfo().defaultChar & 255]:this.header.widths[this.header.resolveIndex()];
        return this.lookupWidth(ch, fallback);
    }

    @Override
    public short getFlags() {
        short fl = 0;
        FontInfo2 dtf = this.header.getFormat();
        FontInfo3 td = null;
        if(dtf != null) {
            td = dtf.getFontInfo();
        }

        if(td != null) {
            fl = td.flags;
        }

        return fl;
    }

    @Override
    public FontInfo2 getDocumentFormat() {
        return this.header.documentFormat;
    }

    @Override
    public boolean isEnabled() {
        return !this.isSimpleEncoding();
    }

    @Override
    public CharMap2 getOptions() {
        long flag = this.header.getEncodingFlags();
        CharMap2 cells = (CharMap2)encodingCache.get(flag);
        if(cells == null) {
            GlyphMetrics gw = null;
            if(flag == 0L) {
                gw = GlyphMetrics.createSingle(this.header.widths.length);
            } else {
                char[] chars = this.codeSet.getChars();
                int[] magn = new int[chars.length];
                if(this.isSimpleEncoding()) {
                    for(int i = 0; i < chars.length; ++i) {
                        CharEntity codes = this.codeSet.getEntry(chars[i]);
                        BytePair2 bp = findMapping(codes, flag);
                        if(bp != null) {
                            magn[i] = bp.second & 255;
                        } else {
                            magn[i] = -1;
                        }
                    }
                } else {
                    for(int charIdx = 0; charIdx < chars.length; ++charIdx) {
                        magn[charIdx] = HeaderReader.indexResolver.lookupIndex(flag, chars[charIdx]);
                    }
                }

                gw = GlyphMetrics.fromMapping(chars, magn);
            }

            cells = new CharMap2(gw, this.header.widths.length);
            encodingCache.put(flag, cells);
        }

        return cells;
    }

    @Override
    public short[] getTable() {
        short[] codes = new short[this.header.widths.length];

        for(int i = 0; i < codes.length; ++i) {
            codes[i] = (short)this.header.widths[i];
        }

        return codes;
    }

    @Override
    public final byte[] getBytes2() {
        // The name comes from the header's extra bytes and passes through
        // PostScriptGraphics2.encodeName before it is returned as bytes.
        String encodedName = ByteUtils2.bytesToString(this.header.extraBytes);
        encodedName = PostScriptGraphics2.encodeName(encodedName);
        return encodedName.getBytes();
    }

    @Override
    public byte encodeChar(char ch) {
        byte code = -1;
        long flag = this.header.getEncodingFlags();
        if(flag > 0L) {
            CharEntity codes = this.codeSet.getEntry(ch);
            BytePair2 bp = findMapping(codes, flag);
            if(bp == null) {
                codes = this.codeSet.getEntry(this.getReplacementChar());
                bp = findMapping(codes, flag);
            }

            if(bp != null) {
                code = bp.first;
            }
        } else {
            code = 0;
        }

        return code;
    }
}
