package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * Font handle that is either built from an open PfrFontFile or restored from a path, style and
 * face index, and opened on first use.
 */
public class LazyFontReference implements PersistentFont
{

    private PathFont charMap;
    private SelectionState fontInfo;
    private int id = -1;
    private short[] glyphCodes;
    private CodeMap metrics;
    private String fontPath;
    private String fontStyle;
    private int faceIndex;
    private PfrFontFile fontFile;

    public LazyFontReference()
    {
    }

    public LazyFontReference(int id, PfrFontFile pfrFile)
    {
        this.charMap = pfrFile.createFont();
        this.fontInfo = pfrFile.getMetrics();
        this.fontFile = pfrFile;
        this.id = id;
    }

    /**
     * Masks the char to its unsigned 16-bit value before lookup; glyph index 0 means the font has
     * no glyph for it.
     */
    private int glyphIndex(char c)
    {
        init();
        return this.charMap.getGlyphIndex(c & 0xFFFF);
    }

    @Override
    public String describe()
    {
        return "83437E42-73B5-49a7-B633-B27D499A3B5D";
    }

    public PathFont getCharMap()
    {
        init();
        return this.charMap;
    }

    /**
     * Before the file is opened, reports the face index read from the stream, so calling this
     * never forces loading.
     */
    public int getFaceIndex()
    {
        return this.fontFile != null ? this.fontFile.getFontIndex() : this.faceIndex;
    }

    @Override
    public void writeTo(EndianDataWriter dataAccess) throws IOException
    {
        init();

        dataAccess.writeString(this.fontFile.getPath());
        dataAccess.writeString(this.fontFile.getFmName());
        dataAccess.writeInt(this.fontFile.getFontIndex());
    }

    @Override
    public void readFrom(DataReader dataAccess) throws IOException
    {
        this.fontPath = dataAccess.readString();
        this.fontStyle = dataAccess.readString();
        this.faceIndex = dataAccess.readInt();
    }

    @Override
    public boolean hasGlyph(char chr, String withPrefix)
    {
        boolean result = false;
        init();
        if (getFontInfo().getMetrics().familyName.equalsIgnoreCase(withPrefix))
        {
            result = isGlyphSupported(chr);
        }
        else
        {
            String[] alternates = getFontInfo().getAliases();
            if (alternates != null)
            {
                for (String prefix : alternates)
                {
                    if (prefix.equalsIgnoreCase(withPrefix))
                    {
                        return isGlyphSupported(chr);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public boolean isGlyphSupported(char chr)
    {
        return glyphIndex(chr) != 0;
    }

    @Override
    public short getWeight()
    {
        init();
        return (short)this.fontInfo.getMetrics().unitsPerEm;
    }

    @Override
    public float getAdvance(char singleChar)
    {
        // The glyph index from the char map is used directly as an index into the advance widths.
        return getGlyphIndices()[glyphIndex(singleChar)];
    }

    public SelectionState getFontInfo()
    {
        init();
        return this.fontInfo;
    }

    @Override
    public CodeMap getMetrics()
    {
        init();
        if (this.metrics == null) this.metrics = this.fontFile.getCharMap();
        return this.metrics;
    }

    @Override
    public short[] getGlyphIndices()
    {
        init();
        if (this.glyphCodes == null)
        {
            this.glyphCodes = this.fontFile.getAdvanceWidths();
        }
        return this.glyphCodes;
    }

    /**
     * Opens the font from the stored path, style and face index only when no file is held; later
     * calls do nothing.
     */
    public final void init()
    {
        if (this.fontFile == null)
        {
            this.fontFile = new PfrFontFile(this.fontPath, this.fontStyle, this.faceIndex);

            this.charMap = this.fontFile.createFont();
            this.fontInfo = this.fontFile.getMetrics();
        }
    }

    @Override
    public boolean matches(Object o)
    {
        if ((o instanceof LazyFontReference))
        {
            LazyFontReference other = (LazyFontReference)o;
            init();
            if(other.fontFile==null)
                return other.fontPath.equals(fontFile.getPath())&&other.fontStyle.equals(fontFile.getFmName())&&other.faceIndex==fontFile.getFontIndex();
            else 
                return other.fontFile.getPath().equals(this.fontFile.getPath())&&other.fontFile.getFmName().equals(fontFile.getFmName())&&other.fontFile.getFontIndex()==fontFile.getFontIndex();
        }
        return false;
    }

    @Override
    public int getGlyphCount()
    {
        return this.id;
    }

    @Override
    public boolean isEmbedded()
    {
        return true;
    }
}
