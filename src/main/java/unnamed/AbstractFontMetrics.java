/*
 * Base font-metrics handler that implements TextHandler with neutral defaults (zero widths, no
 * glyph indices, no-op writes) for subclasses to override. The constructor fixes the source,
 * unitsPerEm, type and format code. measure later records the font size, and renderGlyph combines
 * it with the caller's matrix and the instance's matrix to turn a character's advance into a
 * displacement vector. readText trims its input by an offset and passes the rest to setLabel.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Abstract implementation of font utilities.
 */
public abstract class AbstractFontMetrics implements TextHandler
{
    /**
     * Every instance starts with this one object as its matrix, so it must be replaced rather than
     * modified in place.
     */
    private static final AffineMatrix IDENTITY_MATRIX = new AffineMatrix();
    protected static final PacFactory2 DEFAULT_ENCODING = CurrentContext.getCurrent();

    protected float fontSize;
    protected final int unitsPerEm;
    protected PathFont fontDescriptor;
    protected SelectionState font;
    protected final PclXlDriver sourceFile;
    protected final byte type;
    protected FontDownloadCache clipPath;
    protected final byte formatCode;
    protected AffineMatrix matrix = IDENTITY_MATRIX;

    AbstractFontMetrics(PclXlDriver source, int unitsPerEm, byte type, byte encoding)
    {
        this.sourceFile = source;
        this.unitsPerEm = unitsPerEm;
        this.type = type;
        this.formatCode = encoding;
    }

    @Override
    public byte encodeChar(char ch)
    {
        return 0;
    }

    @Override
    public short[] getGlyphIndices()
    {
        return null;
    }

    @Override
    public void writeScaled(OutputStream stream, byte b, float scale)
    {

    }

    @Override
    public boolean measure(float height, AffineMatrix matrix, SkewSettings style)
    {
    	// renderGlyph scales by this value, so a font size of zero is used until measure has been
    	// called.
    	fontSize = height;
        return false;
    }

    @Override
    public byte getMode()
    {
        return formatCode;
    }

    @Override
    public boolean isReady()
    {
        return false;
    }

    @Override
    public boolean writeFlag(OutputStream stream, byte b)
    {
        return false;
    }

    @Override
    public boolean hasGlyph(char ch, String name)
    {
    	return false;
    }

    @Override
    public void writeString(OutputStream stream, String text)
    {

    }

    @Override
    public SelectionState getMetadata()
    {
        return font;
    }

    @Override
    public short getLength()
    {
        return 0;
    }

    @Override
    public boolean isGlyphSupported(char ch)
    {
        return true;
    }

    public int charWidth(char ch)
    {
        return 0;
    }

    @Override
    public float getAdvance(char ch)
    {
        return 0.0F;
    }

    @Override
    public final int getGlyphCount()
    {
        return unitsPerEm;
    }

    @Override
    public short getWeight()
    {
        return 1;
    }

    @Override
    public boolean isEnabled()
    {
        return true;
    }

    @Override
    public void renderGlyph(char ch, PointF2 point, AffineMatrix matrix, int height)
    {
        // Normalizes the advance by the weight: an advance of 500 with weight 1000 gives 0.5, and
        // format code 3 multiplies that back to 500.
        float adv = getAdvance(ch) / (float)getWeight();
        if (formatCode == 3)
            adv *= 1000F;
        AffineMatrix m = new AffineMatrix();
        // Builds the transform as height/72 scaling, then the caller's matrix if one is given,
        // then this instance's matrix, then the font size.
        m.scale((float)height / 72F, (float)height / 72F, false);
        if (matrix != null)
            m.concatenate(matrix);
        m.concatenate(this.matrix);
        m.scale(fontSize, fontSize, false);
        // Clears the translation entries so only scale, rotation and skew act on the advance
        // vector.
        m.m02 = 0.0F;
        m.m12 = 0.0F;
        float corners[] = new float[2];
        corners[0] = adv;
        corners[1] = 0.0F;
        m.transformArrayInPlace(corners);
        point.x = corners[0];
        point.y = corners[1];
    }

    protected void initClipPath(int cacheSize, boolean setIdentity)
    {
        // Replaces any existing cache; when setIdentity is false, a fresh AffineMatrix is stored
        // as its first key.
        clipPath = new FontDownloadCache(cacheSize);
        if (!setIdentity)
            clipPath.putKey(new AffineMatrix());
    }

    @Override
    public boolean isValid()
    {
        return false;
    }

    @Override
    public boolean isEmbedded()
    {
        return type == 2;
    }

    @Override
    public CodeMap getMetrics()
    {
        return null;
    }

    @Override
    public boolean isCompressed()
    {
        return false;
    }

    @Override
    public void writeTo(OutputStream stream)
    {

    }

    @Override
    public int readText(StringBuffer buffer, String text, int offset, boolean flag1, boolean flag2)
    {
        // For example, text "abcdef" with offset 2 becomes "cdef" and 4 is returned. An
        // IOException from setLabel is logged rather than rethrown, and the length is still
        // returned.
        if (offset != 0)
            text = text.substring(offset);
        try
        {
            setLabel(text);
        }
        catch(IOException ioexception)
        {
           Logger2.logException(ioexception);
        }
        return text.length();
    }
}
