package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Font metrics and optional kerning, with a byte layout written by visit(DataWriter) and read by
 * visit(DataReader).
 */
public class FontInfo
    implements StoredFont, HeaderTable, Cloneable
{

    /**
     * A shallow copy, so that a driver can try other code pages on it and leave this one as it is.
     */
    @Override
    public Object clone()
    {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    /**
     * An id of -1 means unset. id is not part of the serialized form, so a deserialized instance
     * keeps -1.
     */
    public FontInfo()
    {
        id = -1;
    }

    public FontInfo(FontSpec spec)
    {
        id = -1;
        fontType = spec.rendering;
        fontFamily = spec.decoration;
        widths = spec.properties;
        defaultWidth = spec.fontSize;
        ascent = spec.ascent;
        descent = spec.descent;
        BufferSet indexes = spec.fontTable;
        id = spec.glyphIndex;
        // Kerning is read only when fontType is 4. For family 1 it is mapped through the glyph
        // map, and the glyph indexes are kept as well.
        if (fontFamily == 3)
        {
            if (fontType == 4)
                kerning = (new CffFont(spec.glyphMap)).readMapping();
        } else
        if (fontFamily == 1)
        {
            if (fontType == 4)
            {
                CffFont converter = new CffFont(spec.glyphMap);
                if (converter.isValid())
                    kerning = converter.readSubsetMapping(spec.fontTable.glyphNames);
            }
            glyphIndexes = indexes.charCodes;
        }
    }

    public String name()
    {
        return "C3B08290-F20A-44cd-9C93-6F7648169D67";
    }

    public short getFlags()
    {
        return 1;
    }

    public CharMap2 getOptions()
    {
        return null;
    }

    public short[] getTable()
    {
        return null;
    }

    public int getCount()
    {
        return id;
    }

    public boolean isReady()
    {
        return true;
    }

    public boolean isSymbolFamily()
    {
        return fontFamily == 2;
    }

    public float getAscent()
    {
        return ascent;
    }

    public float getDescent()
    {
        return descent;
    }

    /**
     * Widths are keyed by char code. A missing map or key falls back to defaultWidth.
     */
    public float getWidth(char ch)
    {
        float charWidth = defaultWidth;
        if (widths != null)
        {
            java.lang.Float width = (java.lang.Float)widths.get(Integer.valueOf(ch));
            if (width != null)
                charWidth = width.floatValue();
        }
        return charWidth;
    }

    public boolean matchesAt(char ch, String s)
    {
        return false;
    }

    public boolean isDelimiter(char ch)
    {
        return true;
    }

    public boolean matches(Object obj)
    {
        return false;
    }

    /**
     * Order is type, family, ascent, descent, default width, widths, glyph indexes, kerning.
     * visit(DataReader) must match it exactly.
     */
    public void visit(DataWriter out)
        throws IOException
    {
        out.writeByte(fontType);
        out.writeByte(fontFamily);
        out.writeFloat(ascent);
        out.writeFloat(descent);
        out.writeFloat(defaultWidth);
        // Widths carry a presence flag. Glyph indexes and kerning use a count of 0 for absent
        // instead.
        if (widths != null)
        {
            out.writeBoolean(true);
            out.writeInt(widths.size());
            java.lang.Integer i;
            for (Iterator iterator = widths.keySet().iterator(); iterator.hasNext(); out.writeFloat(((java.lang.Float)widths.get(i)).floatValue()))
            {
                i = (java.lang.Integer)iterator.next();
                out.writeInt(i.intValue());
            }

        } else
        {
            out.writeBoolean(false);
        }
        if (glyphIndexes != null)
        {
            out.writeInt(glyphIndexes.length);
            for (int i = 0; i < glyphIndexes.length; i++)
                out.writeInt(glyphIndexes[i]);

        } else
        {
            out.writeInt(0);
        }
        if (kerning != null)
        {
            out.writeInt(kerning.size());
            java.lang.Integer i;
            for (Iterator iterator1 = kerning.keySet().iterator(); iterator1.hasNext(); out.writeInt(((java.lang.Integer)kerning.get(i)).intValue()))
            {
                i = (java.lang.Integer)iterator1.next();
                out.writeInt(i.intValue());
            }

        } else
        {
            out.writeInt(0);
        }
    }

    public void visit(DataReader in)
        throws IOException
    {
        fontType = in.readByte();
        fontFamily = in.readByte();
        ascent = in.readFloat();
        descent = in.readFloat();
        defaultWidth = in.readFloat();
        // A width map with count 0 stays null, the same as an absent one.
        boolean hasWidths = in.readBoolean();
        if (hasWidths)
        {
            int len = in.readInt();
            if (len > 0)
            {
                widths = new HashMap(len);
                int i = len;
                while (i > 0) 
                {
                    widths.put(in.readInt(), in.readFloat());
                    i--;
                }
            }
        }
        // A count of 0 leaves glyphIndexes null, not an empty array.
        int len = in.readInt();
        if (len > 0)
        {
            glyphIndexes = new int[len];
            for (int i = 0; i < glyphIndexes.length; i++)
                glyphIndexes[i] = in.readInt();

        }
        // Kerning pairs are read as int key, int value. A count of 0 leaves the map null.
        len = in.readInt();
        if (len > 0)
        {
            kerning = new HashMap(len);
            for (int i = 0; i < len; i++)
                kerning.put(in.readInt(), in.readInt());

        }
    }

    public HashMap getKerning()
    {
        return kerning;
    }

    public int[] getGlyphIndexes()
    {
        return glyphIndexes;
    }

    public byte getFontFamily()
    {
        return fontFamily;
    }

    /**
     * The key that a driver caches the font made for this request under: the fields that choose
     * the font (names, kind, style, weight and width), so equal requests share one font.
     */
    public String toKeyString()
    {
        StringBuilder key = new StringBuilder();
        key.append(postScriptName).append('|').append(familyName).append('|').append(styleName);
        key.append('|').append(alignment).append('|').append(variant).append('|').append(fontClass);
        key.append('|').append(styleFlags).append('|').append(weight).append('|').append(widthClass);
        return key.toString();
    }

    // The request fields that the drivers and font loaders read and set: how the font is found
    // (alignment, variant, cached index, cache key, source), its names and its style.
    public byte alignment;
    public byte variant;
    public int cachedIndex;
    public DataStream cacheKey;
    public ChunkData sourceRef;
    public int[] codePages;
    public String postScriptName;
    public String familyName;
    public String styleName;
    public byte fontClass;
    public int widthClass;
    public int stretch;
    public int styleFlags;
    public int weight;
    public int pitch;
    public float size;
    public Map extras;
    public float lineGap;
    // A font merged from several path fonts: the fonts, the searches and the glyph matrix.
    public Vector variations;
    public Vector featureList;
    public AffineMatrix glyphTable;
    // The widths, units per em, code range and character map of a font that the printer holds.
    public TableReader metrics;

    private byte fontType;
    private byte fontFamily;
    private Map widths;
    private float defaultWidth;
    private float ascent;
    private float descent;
    private HashMap kerning;
    private int glyphIndexes[];
    private int id;
}
