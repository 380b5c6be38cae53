/*
 * Reads a CFF font program (as embedded in PDF and OpenType): its header, name, top dictionary, string and charset data, giving the glyph names by glyph index, the glyph index of each name, and, for a CID-keyed (subset) font, the glyph of each CID.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class CffFont extends DataSource2 {
    /** The standard strings of the CFF specification for SIDs 0 to 228 (the standard encoding's glyphs). */
    private static final String[] STANDARD = (".notdef space exclam quotedbl numbersign dollar percent ampersand quoteright "
            + "parenleft parenright asterisk plus comma hyphen period slash zero one two three four five six seven eight "
            + "nine colon semicolon less equal greater question at A B C D E F G H I J K L M N O P Q R S T U V W X Y Z "
            + "bracketleft backslash bracketright asciicircum underscore quoteleft a b c d e f g h i j k l m n o p q r s t "
            + "u v w x y z braceleft bar braceright asciitilde exclamdown cent sterling fraction yen florin section "
            + "currency quotesingle quotedblleft guillemotleft guilsinglleft guilsinglright fi fl endash dagger daggerdbl "
            + "periodcentered paragraph bullet quotesinglbase quotedblbase quotedblright guillemotright ellipsis "
            + "perthousand questiondown grave acute circumflex tilde macron breve dotaccent dieresis ring cedilla "
            + "hungarumlaut ogonek caron emdash AE ordfeminine Lslash Oslash OE ordmasculine ae dotlessi lslash oslash oe "
            + "germandbls onesuperior logicalnot mu trademark Eth onehalf plusminus Thorn onequarter divide brokenbar "
            + "degree thorn threequarters twosuperior registered minus eth multiply threesuperior copyright Aacute "
            + "Acircumflex Adieresis Agrave Aring Atilde Ccedilla Eacute Ecircumflex Edieresis Egrave Iacute Icircumflex "
            + "Idieresis Igrave Ntilde Oacute Ocircumflex Odieresis Ograve Otilde Scaron Uacute Ucircumflex Udieresis "
            + "Ugrave Yacute Ydieresis Zcaron aacute acircumflex adieresis agrave aring atilde ccedilla eacute "
            + "ecircumflex edieresis egrave iacute icircumflex idieresis igrave ntilde oacute ocircumflex odieresis "
            + "ograve otilde scaron uacute ucircumflex udieresis ugrave yacute ydieresis zcaron").split(" ");

    private byte[] data;
    private boolean valid;
    private boolean cid;
    private String[] strings = new String[0];
    /** The name of the first font in the Name INDEX, under which a printer defines the program. */
    private String fontName = "";
    /** SID (or CID) of each glyph index. */
    private int[] charset = new int[0];

    public CffFont(DataStream stream) {
        this.source = stream;
        try {
            data = readAll(stream);
            parse();
            valid = true;
        } catch (IOException e) {
            valid = false;
        } catch (RuntimeException e) {
            // Truncated or malformed tables read past the end of the data.
            valid = false;
        }
    }

    /** The font program that a font request carries as its data. */
    public CffFont(ByteReader reader) {
        try {
            reader.seekTo(0L, 0);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = reader.readPartial(buf, buf.length)) > 0) {
                out.write(buf, 0, n);
            }
            data = out.toByteArray();
            parse();
            valid = true;
        } catch (IOException e) {
            valid = false;
        } catch (RuntimeException e) {
            valid = false;
        }
    }

    private static byte[] readAll(DataStream stream) throws IOException {
        try {
            stream.seek(0L, 0);
        } catch (DataFormatException2 e) {
            throw new IOException(e);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = stream.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private int u8(int p) {
        return data[p] & 0xFF;
    }

    private int u16(int p) {
        return (u8(p) << 8) | u8(p + 1);
    }

    private int offset(int p, int size) {
        int v = 0;
        for (int i = 0; i < size; i++) {
            v = (v << 8) | u8(p + i);
        }
        return v;
    }

    /** The start and end of each element of the INDEX at p; the last entry is where the INDEX ends. */
    private int[] index(int p) {
        int count = u16(p);
        if (count == 0) {
            return new int[] { p + 2 };
        }
        int offSize = u8(p + 2);
        int base = p + 3 + (count + 1) * offSize - 1;
        int[] r = new int[count + 2];
        for (int i = 0; i <= count; i++) {
            r[i] = base + offset(p + 3 + i * offSize, offSize);
        }
        r[count + 1] = r[count];
        return r;
    }

    private void parse() throws IOException {
        if (data.length < 4 || u8(0) != 1) {
            throw new IOException("Not a CFF font");
        }
        int[] names = index(u8(2));
        if (names.length > 2) {
            fontName = new String(data, names[0], names[1] - names[0], "ISO-8859-1");
        }
        int[] dicts = index(names[names.length - 1]);
        int[] strs = index(dicts[dicts.length - 1]);
        strings = new String[Math.max(0, strs.length - 2)];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = new String(data, strs[i], strs[i + 1] - strs[i], "ISO-8859-1");
        }
        // Top DICT of the first font: charset (15), CharStrings (17), ROS (12 30).
        int charsetOffset = 0;
        int charStrings = -1;
        Vector operands = new Vector();
        for (int p = dicts[0]; p < dicts[1];) {
            int b0 = u8(p);
            if (b0 <= 21) {
                int op = b0 == 12 ? 1200 + u8(p + 1) : b0;
                p += b0 == 12 ? 2 : 1;
                if (op == 15 && !operands.isEmpty()) {
                    charsetOffset = ((Number) operands.lastElement()).intValue();
                } else if (op == 17 && !operands.isEmpty()) {
                    charStrings = ((Number) operands.lastElement()).intValue();
                } else if (op == 1230) {
                    cid = true;
                }
                operands.clear();
            } else if (b0 == 28) {
                operands.add(Integer.valueOf((short) u16(p + 1)));
                p += 3;
            } else if (b0 == 29) {
                operands.add(Integer.valueOf(offset(p + 1, 4)));
                p += 5;
            } else if (b0 == 30) {
                p++;
                while ((u8(p) & 0x0F) != 0x0F && (u8(p) >> 4) != 0x0F) {
                    p++;
                }
                p++;
                operands.add(Integer.valueOf(0));
            } else if (b0 <= 246) {
                operands.add(Integer.valueOf(b0 - 139));
                p++;
            } else if (b0 <= 250) {
                operands.add(Integer.valueOf((b0 - 247) * 256 + u8(p + 1) + 108));
                p += 2;
            } else {
                operands.add(Integer.valueOf(-(b0 - 251) * 256 - u8(p + 1) - 108));
                p += 2;
            }
        }
        if (charStrings < 0) {
            throw new IOException("CFF font without CharStrings");
        }
        int glyphs = u16(charStrings);
        charset = new int[glyphs];
        if (charsetOffset > 2 && glyphs > 0) {
            int p = charsetOffset;
            int format = u8(p++);
            int gid = 1;
            if (format == 0) {
                while (gid < glyphs) {
                    charset[gid++] = u16(p);
                    p += 2;
                }
            } else {
                while (gid < glyphs) {
                    int first = u16(p);
                    int left = format == 1 ? u8(p + 2) : u16(p + 2);
                    p += format == 1 ? 3 : 4;
                    for (int i = 0; i <= left && gid < glyphs; i++) {
                        charset[gid++] = first + i;
                    }
                }
            }
        } else {
            // The predefined ISOAdobe charset: glyph i has SID i.
            for (int i = 0; i < glyphs; i++) {
                charset[i] = i;
            }
        }
    }

    private String nameOf(int sid) {
        if (sid < STANDARD.length) {
            return STANDARD[sid];
        }
        int i = sid - 391;
        return (i >= 0 && i < strings.length) ? strings[i] : "sid" + sid;
    }

    public boolean isValid() {
        return valid;
    }

    /** True for a CID-keyed font, whose charset gives CIDs rather than names. */
    public boolean isSubset() {
        return cid;
    }

    @Override
    public String[] getStringTable() {
        return strings;
    }

    @Override
    public boolean hasHeader() {
        return valid;
    }

    /** Glyph index (Integer) of each SID, or CID for a CID-keyed font (Integer), of the charset. */
    public HashMap readMapping() {
        HashMap map = new HashMap();
        for (int gid = 0; gid < charset.length; gid++) {
            map.put(Integer.valueOf(charset[gid]), Integer.valueOf(gid));
        }
        return map;
    }

    /** Glyph name of each glyph index (Integer). */
    public Map readGlyphNames() {
        HashMap map = new HashMap();
        for (int gid = 0; gid < charset.length; gid++) {
            map.put(Integer.valueOf(gid), nameOf(charset[gid]));
        }
        return map;
    }

    /**
     * Glyph index of each CID (Integer) that the given CIDs (Integers) name, for a CID-keyed font;
     * a glyph name in the list stands for the code of its position, as in an encoding.
     */
    public HashMap readSubsetMapping(Vector cids) {
        HashMap byCid = new HashMap();
        HashMap byName = new HashMap();
        for (int gid = 0; gid < charset.length; gid++) {
            byCid.put(Integer.valueOf(charset[gid]), Integer.valueOf(gid));
            byName.put(nameOf(charset[gid]), Integer.valueOf(gid));
        }
        if (cids == null) {
            return byCid;
        }
        HashMap map = new HashMap();
        for (int i = 0; i < cids.size(); i++) {
            Object key = cids.get(i);
            Object gid = key instanceof String ? byName.get(key) : byCid.get(key);
            if (gid != null) {
                map.put(key instanceof String ? Integer.valueOf(i) : key, gid);
            }
        }
        return map;
    }

    /** Glyph names of a CID-keyed font, made from the CIDs as "cidN", by glyph index. */
    public Map readSubsetGlyphNames(Object subsetKey) {
        HashMap map = new HashMap();
        for (int gid = 0; gid < charset.length; gid++) {
            map.put(Integer.valueOf(gid), "cid" + charset[gid]);
        }
        return map;
    }

    /**
     * Writes the program as a PostScript 3 FontSet and defines it again under name, as a CIDFont
     * when the program is CID-keyed and as a font otherwise. With glyphIndexed the name becomes a
     * CIDFont whose CIDs are the program's glyph indices, for text that is coded by glyph index.
     */
    public void writeFontSet(OutputStream out, String name, boolean glyphIndexed) throws IOException {
        StringBuffer ps = new StringBuffer();
        ps.append("%%BeginResource: FontSet (" + fontName + ")\n");
        ps.append("/FontSetInit /ProcSet findresource begin\n");
        ps.append("/" + fontName + " " + data.length + " StartData ");
        out.write(ps.toString().getBytes("ISO-8859-1"));
        out.write(data);
        ps.setLength(0);
        ps.append("\n%%EndResource\n");
        String base = cid ? "/" + fontName + " /CIDFont findresource" : "/" + fontName + " findfont";
        if (!glyphIndexed) {
            ps.append("/" + name + " " + base + (cid ? " /CIDFont defineresource pop\n" : " definefont pop\n"));
        } else {
            ps.append("20 dict begin\n/CIDFontName /" + name + " def\n/CIDFontType 1 def\n");
            ps.append("/CIDSystemInfo 3 dict dup begin /Registry (Adobe) def /Ordering (Identity) def /Supplement 0 def end def\n");
            ps.append("/FontMatrix [0.001 0 0 0.001 0 0] def\n/FontBBox [0 0 0 0] def\n/CIDCount " + charset.length + " def\n");
            ps.append("/BaseFont " + base + " 1000 scalefont def\n/Glyphs [");
            for (int gid = 0; gid < charset.length; gid++) {
                // A CIDFont shows a glyph by its CID, a font by its name.
                ps.append(cid ? " " + charset[gid] : " /" + nameOf(charset[gid]));
            }
            ps.append(" ] def\n");
            ps.append("/Widths [ Glyphs { gsave nulldevice BaseFont setfont 0 0 moveto glyphshow currentpoint pop grestore } forall ] def\n");
            ps.append("/BuildGlyph { exch begin dup Glyphs length lt not { pop 0 } if dup Widths exch get 0 setcharwidth ");
            ps.append("BaseFont setfont 0 0 moveto Glyphs exch get glyphshow end } bind def\n");
            ps.append("currentdict end /" + name + " exch /CIDFont defineresource pop\n");
        }
        out.write(ps.toString().getBytes("ISO-8859-1"));
    }
}
