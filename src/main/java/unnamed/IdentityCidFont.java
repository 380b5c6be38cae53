package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class IdentityCidFont extends TextEncoder
{
    private Object glyphMapper;
    
    @Override
    protected String getFontName(byte slot)
    {
        return fontResourceName();
    }

    private String fontResourceName()
    {
        return (new StringBuilder()).append("_ECID2").append(ByteUtils2.bytesToString(getBytes2())).toString();
    }

    @Override
    public int appendText(StringBuffer buffer, String text, int start, boolean excludeFirstChar, boolean excludeLastChar)
    {
        buffer.append("<");
        // The glyph subset is built on first use. If parsing fails, it stays null and the next
        // call tries again.
        if(glyphMapper == null)
            try
            {
                glyphMapper = new GlyphSubset(font, fontName, null);
            }
            catch(FontParseException e)
            {
                Log.error(e);
            }
        int i;
        for(i = start; i < text.length(); i++)
        {
            char single = text.charAt(i);
            int code = 0;
            // In mode 2 the character is encoded and then mapped to its index in the subset,
            // when the subset exists. Otherwise the char value is the code.
            if(fontType == 2)
            {
                int word = cmapTable.getGlyphIndex(single);
                code = glyphMapper != null ? ((GlyphSubset)glyphMapper).glyphIndex(word) : word;
            } else
            {
                code = single;
            }
            buffer.append(ByteUtils.toHexPadded(code, 2));
        }

        buffer.append(">");
        buffer.append(buildShowOp(excludeFirstChar, excludeLastChar));
        // Always consumes the rest of text from start, so this is text.length() - start.
        return i - start;
    }

    @Override
    public boolean writeByte(OutputStream stream, byte slot)
        throws IOException
    {
        boolean result;
        // The descriptor is written at most once per font, and later calls return false.
        if(!underlined)
        {
            StringBuffer buffer = new StringBuffer();
            String nameString = ByteUtils2.bytesToString(getBytes2());
            buffer.append((new StringBuilder()).append("/").append(fontResourceName()).toString());
            buffer.append((new StringBuilder()).append(" /Identity-H").toString());
            buffer.append((new StringBuilder()).append(" /").append(nameString).toString());
            // The full line reads "/_ECID2<name> /Identity-H /<name> 1 array astore composefont
            // pop".
            buffer.append((new StringBuilder()).append(" 1 array astore composefont").toString());
            buffer.append(" pop\n");
            stream.write(buffer.toString().getBytes());
            underlined = true;
            result = true;
        } else
        {
            result = false;
        }
        return result;
    }

    @Override
    public void flush(OutputStream outputStream)
    {
        // extraFlag is set only after a successful write, so a failed write is attempted again.
        if(!isCompressed())
            try
            {
                ((GlyphSubset)glyphMapper).write(outputStream);
                extraFlag = true;
            }
            catch(FontParseException e)
            {
                Log.error(e);
            }
    }

    /**
     * Writes nothing to the stream; it only records codes in the subset. glyphMapper is created
     * only in appendText, so that must run first. Mode 2 records the encoded word, not a glyph
     * index.
     */
    @Override
    public void writeString(OutputStream stream, String text)
    {
        try
        {
            for(int i = 0; i < text.length(); i++)
            {
                char single = text.charAt(i);
                int code = 0;
                if(fontType == 2)
                {
                    int word = cmapTable.getGlyphIndex(single);
                    code = word;
                } else
                {
                    code = single;
                }

                ((GlyphSubset)glyphMapper).addGlyph(code);
            }

        }
        catch(FontParseException e)
        {
            Log.error(e);
        }
    }

	public IdentityCidFont(int forLine, TrueTypeReader ttf){
		super(forLine, ttf);
	}

	public IdentityCidFont(FontSpec spec) {
		super(spec);
	}
}
