/*
 * Base for readers that walk one run of text drawn with a single glyph source and style. splitText
 * breaks a text element into such runs, asks the driver for a fresh reader per run and sets it up
 * through init. Callers then use hasMoreChars, step and layout, while subclasses supply advance
 * and layout. position and buffer are shared state: step clears the buffer and moves position
 * forward by what advance consumed, and reset rewinds to the start.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

public abstract class CharReader
{
    protected final StringBuffer buffer = new StringBuffer();
    protected int position;
    protected CharSource attributes;
    protected FontInstance context;
    protected String text;
    private SkewSettings style;

    // Splits the text into runs of characters that come from the same glyph source.
    public static Vector splitText(TextElement2 textElement, DriverLoader files)
    {
        FontInstance font = textElement.getFont();
        CharSource source = font.getFontFile();
        Vector vector = new Vector();
        FontSpec spec = (FontSpec)font.getFontBBox();
        String s = textElement.getString();
        // With code ranges, each character is mapped to a glyph, and a new run starts whenever the
        // glyph source's count differs from the previous one. For example, counts 1, 1, 2 give
        // runs of two characters and one character.
        if(spec.codeRanges != null)
        {
            int i = -1;
            CharSource lastSource = null;
            SkewSettings lastStyle = null;
            StringBuffer run = new StringBuffer();
            for(int j = 0; j < s.length(); j++)
            {
                char c = s.charAt(j);
                FallbackEntry match = ((TextFont)font).findGlyph(spec, c);
                CharSource glyphSource = match.fontFile;
                char glyphChar = match.character;
                int count = glyphSource.getCount();
                // The flushed run uses the source and style of the characters before this one,
                // which is why lastSource and lastStyle are updated only after the flush.
                if(count != i && run.length() > 0)
                {
                    CharReader reader = files.createFontProgram();
                    reader.init(font, lastSource, lastStyle, run.toString());
                    vector.addElement(reader);
                    run.delete(0, run.length());
                }
                lastStyle = match.encoding;
                run.append(glyphChar);
                lastSource = glyphSource;
                i = count;
            }

            // Flushes the final run, so an empty string gives an empty vector in this branch.
            if(run.length() > 0)
            {
                CharReader reader = files.createFontProgram();
                reader.init(font, lastSource, lastStyle, run.toString());
                vector.addElement(reader);
            }
        } else
        {
            // Without code ranges, the whole string goes into one reader with the font file and
            // encoding map, even when the string is empty.
            CharReader reader = files.createFontProgram();
            reader.init(font, source, font.getEncodingMap(), s);
            vector.addElement(reader);
        }
        return vector;
    }

    public final boolean hasMoreChars()
    {
        // This is false before init has supplied text, and once position reaches the length of
        // getString, which subclasses may override.
        return text != null && position < getString().length();
    }

    public final FontInstance getContext()
    {
        return context;
    }

    public final CharSource getAttributes()
    {
        return attributes;
    }

    public final SkewSettings getStyle()
    {
        return style;
    }

    public StringBuffer getBuffer()
    {
        return buffer;
    }

    public abstract void layout(float f, Matrix2D matrix)
        throws IOException;

    public void init(FontInstance font, CharSource source, SkewSettings fontStyle, String s)
    {
        attributes = source;
        context = font;
        style = fontStyle;
        text = s;
    }

    protected abstract int advance(boolean flag, boolean flag1)
        throws IOException;

    public final void step(boolean flag, boolean flag1)
        throws IOException
    {
        // The buffer is cleared before advance runs, so it holds only what this step produced.
        buffer.setLength(0);
        position += advance(flag, flag1);
    }

    public String getString()
    {
        return text;
    }

    public final void reset()
    {
        // Only position is rewound; the buffer keeps its last contents.
        position = 0;
    }
}
