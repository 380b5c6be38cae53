/*
 * Base for PostScript font output. It emits findfont/makefont/setfont commands scaled to a size
 * with an optional slant, tracks the current SkewSettings, and picks the operator that shows or clips
 * text. Subclasses map a font id to its PostScript name. accept should be given the active style
 * before writeScaled and buildShowOp, since both read fontInfo; buildShowOp also uses the size
 * saved by the last writeScaled.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public abstract class AbstractPsFont implements LocationFilter
{
	protected boolean vertical = false;
	protected boolean underlined;
	
	protected float currentSize;
	protected SkewSettings fontInfo = new SkewSettings();
	protected final int flags;
	protected final byte fontType;
	protected boolean extraFlag;

	/**
	 * count is what getCount returns; isReady is true only when type is 2.
	 */
	AbstractPsFont(int count, byte type) {
		flags = count;
		fontType = type;
	}
	
	protected abstract String getFontName(byte id);

	@Override
	public void writeScaled(final OutputStream out, final byte id, final float size) throws IOException
	{
		String fontName = getFontName(id);
		
		// Starts from a uniform scale by size; a non-zero tangent from the style is multiplied in
		// as a shear, which slants the glyphs.
		final Matrix2D firstMatrix = new Matrix2D(size, 0.0, 0.0, size, 0.0, 0.0); 
		double angle = fontInfo.getTangent();
		if (angle != 0.0)
			firstMatrix.multiply(new Matrix2D(1.0, 0.0, angle, 1.0, 0.0, 0.0));

		// m11 is negated, which flips the font's y axis, and translation stays 0 0. For example,
		// size 10 with no slant writes "/Name findfont [ 10.0 0.0 0.0 -10.0 0 0 ] makefont
		// setfont" followed by CR LF.
		String command = new StringBuffer().append("/").append(fontName).append(" findfont")
				.append(" [ ")
				.append((float)firstMatrix.m00).append(" ")
				.append((float)firstMatrix.m10).append(" ")
				.append((float)firstMatrix.m01).append(" ")
				.append((float)-firstMatrix.m11).append(" 0 0 ] makefont setfont\r\n")
				.toString();
		out.write(command.getBytes());

		// Saved so that buildShowOp can scale the style offset by the current size.
		currentSize = size;
	}

	@Override
	public void writeString(OutputStream out, String text) {}

	protected static void writeLine(OutputStream out, StringBuffer line)
		throws IOException
	{
		writeString2(out, line.toString());
		// Clears the buffer after writing so the caller can reuse it for the next line.
		line.setLength(0);
	}
	
	protected static void writeString2(OutputStream out, String text)
		throws IOException
	{
		out.write(text.getBytes());
		// Every line ends in CR LF, and getBytes encodes with the platform default charset.
		String newLine = "\r\n";
		out.write(newLine.getBytes());
	}
	
	@Override
	public byte encodeChar(char r) { return 0; }
	@Override
	public final int getCount() { return flags; }
	@Override
	public boolean accept(SkewSettings style)
	{
		// A null style is treated as a default SkewSettings. The method returns true, and adopts the
		// style, only when it differs by equals from the current one.
		if (style == null) style = new SkewSettings();
		boolean ret = false;
		if (!style.equals(fontInfo))
		{
			ret = true; 
			fontInfo = style;
		}
		return ret;
	}

	@Override
	public boolean isReady()
	{return fontType == 2;}
	protected void writeEncoding(OutputStream out, Vector encoding)
			throws IOException
	{				
		// Builds a PostScript name array such as [/A/.notdef/B], where a null entry becomes
		// /.notdef; no newline follows it.
		StringBuffer buf = new StringBuffer();
		buf.append("[");
		for (int i = 0; i < encoding.size(); ++i)
		{
			String s = (String)encoding.elementAt(i);
			String add;
			if (s == null)
				add = "/.notdef";
			else add = "/" + s;
			buf.append(add);
		}
		buf.append("]");

		String command = buf.toString();
		out.write(command.getBytes());
	}
	
	@Override
	public float getWidth(char r)
	{
		return 0.0f;
	}
	
	@Override
	public boolean isDelimiter(char ch) { return true; }
	@Override
	public short getFlags() { return (short)1; }
	
	@Override
	public FontInfo2 getDocumentFormat()
		{return null;}
	
	@Override
	public boolean isEnabled()
		{return true;}
	
	@Override
	public CharMap2 getOptions()
		{return null;}
	
	@Override
	public boolean matchesAt(char ch, String s)
		{return false;}
	
	@Override
	public short[] getTable()
		{return null;}
	
	@Override
	public boolean isCompressed() {return extraFlag;}
	@Override
	public boolean isPadded() {return vertical;}
	
	/**
	 * Both flags give sfshow, useInitClip alone gives sshow, and neither turns the text into a
	 * clip path. handleUnderline alone gives bshow with the offset scaled by currentSize, or plain
	 * show when the offset is zero.
	 */
	protected String buildShowOp(boolean useInitClip, boolean handleUnderline)
	{
		String ret = "";
		
		if (useInitClip && handleUnderline)
			ret = " sfshow\n";
		else if (useInitClip)
			ret = " sshow\n";
		else if (!useInitClip && !handleUnderline)
			ret = " false charpath\nclip newpath\n";
		else
		{
			float offset = fontInfo.getOffset();
			if (offset != 0.0f)
			{
				// For example, offset 0.1 at size 20 gives " 2.0 bshow".
				String add = " " + Float.toString(offset * currentSize) + " bshow\n";				
				ret = add;
			}
			else ret = " show\n";
		} // if
		return ret;
	}
}
