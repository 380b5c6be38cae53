/*
 * Builds a PostScript Type 3 font from a FontSpec's glyph shapes and writes text in it as hex
 * strings. The constructor copies the spec's name, matrix, bounding box, glyph list, preamble and
 * ascent/descent. writeByte runs once per instance, guarded by the inherited underlined flag: it
 * passes the preamble to writeEncoding and emits a reencode line. flush writes the font
 * dictionary, one CharProcs procedure per glyph, then defines the font and sets extraFlag, so
 * isCompressed reports it as written. Glyph outlines are drawn through the shared
 * PostScriptGraphics2 between its beginProcs and endProcs calls. The resource name and the
 * defined font name both come from getBytes2, so they always match.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

public class Type3FontWriter2 extends AbstractPsFont
{
  private static final String SPACE = new String(" ");
  private final PostScriptGraphics2 writer;
  private final String repname;
  private final Matrix2D fontMatrix;
  private final BoundingBox fontBox;
  private final Vector glyphs;
  private final Vector preamble;
  private final short ascent, descent;
  public Type3FontWriter2(PostScriptGraphics2 writer, FontSpec e)
  {
    super(e.glyphIndex, (byte) 1);
    this.writer = writer;
    repname = e.name;
    fontMatrix = e.transform;
    fontBox = e.metrics;
    glyphs = e.children;
    preamble = e.hints;
    // The casts narrow both metrics to short, so values outside the short range wrap.
    ascent = (short)(int)e.ascent;
    descent = (short)(int)e.descent;
  }
  private String getResourceName()
  {
    // The same name is returned by getFontName for every charName, so every code maps to this one
    // resource.
    return "_ET3" + ByteUtils2.bytesToString(getBytes2());
  }
  private Vector getPreamble()
  {
    return preamble;
  }
  @Override
  public int appendText(StringBuffer s, String text, int off, boolean lb, boolean ex)
  {
    s.append("<");
    int i;
    // Every char from off to the end of text is written, so the result is text.length() - off. If
    // off is at or past the end, the output is "<>" and the result is 0.
    for (i = off; i < text.length(); i++)
      s.append(ByteUtils.toHexPadded(text.charAt(i), 1));
    s.append(">");
    // The show operator appended after the hex string depends on the lb and ex flags.
    s.append(buildShowOp(lb, ex));
    return i - off;
  }
  @Override
  protected String getFontName(byte charName)
  {
    return getResourceName();
  }
  @Override
  public boolean writeByte(OutputStream w, byte fontName) throws IOException
  {
    boolean i;
    // Only the first call writes anything and returns true. Later calls return false without
    // output.
    if (underlined == false)
      {
        StringBuffer line = new StringBuffer();
        String repchar = ByteUtils2.bytesToString(getBytes2());
        writeEncoding(w, getPreamble());
        // The reencode line has the resource name followed by the name built from getBytes2, the
        // same name flush later passes to definefont.
        w.write(line.append(" "
                                                           + "/" + getResourceName()
                                                           + " " + "/" + repchar
                                                           + " reencode\n").toString().getBytes());
        underlined = true;
        i = true;
      }
    else
      i = false;
    return i;
  }

  @Override
  public byte getMode()
  {
    return 3;
  }
  @Override
  public void flush(OutputStream w)
  {
    // Nothing is written when isCompressed() reports true.
    if (isCompressed() == false)
      try
        {
        StringBuffer line = new StringBuffer();
        line.append("8 dict begin");
        line.append("/FontType 3 def\n");
        if (fontMatrix != null)
          {
            line.append("/FontMatrix [");
            // The order m00 m10 m01 m11 m02 m12 yields the PostScript matrix order [a b c d tx
            // ty].
            line.append(Float.toString((float)fontMatrix.m00));
            line.append(SPACE);
            line.append(Float.toString((float)fontMatrix.m10));
            line.append(SPACE);
            line.append(Float.toString((float)fontMatrix.m01));
            line.append(SPACE);
            line.append(Float.toString((float)fontMatrix.m11));
            line.append(SPACE);
            line.append(Float.toString((float)fontMatrix.m02));
            line.append(SPACE);
            line.append(Float.toString((float)fontMatrix.m12) + "] def\n");
          }
        else
          line.append("/FontMatrix [1 0 0 1 0 0] def\n");
        if (fontBox != null)
          {
            line.append("/FontBBox [");
            line.append(Float.toString(fontBox.getLeft()));
            line.append(SPACE);
            line.append(Float.toString(fontBox.getTop()));
            line.append(SPACE);
            // The box is written as corners [left top right bottom]. For example left 0, top -2,
            // right 10, bottom 10 gives [0 -2 10 10].
            line.append(Float.toString(fontBox.getRight()));
            line.append(SPACE);
            line.append(Float.toString(fontBox.getBottom()));
            line.append("] def\n");
          }
        else
          line.append("/FontBBox [0 0 1 1] def\n");
        // Every one of the 256 codes starts as /.notdef.
        line.append("/Encoding 256 array def\n");
        line.append("  0 1 255 { Encoding exch /.notdef put } for\n");
        line.append("/BuildGlyph {\n");
        // BuildGlyph looks the glyph name up in CharProcs and uses /.notdef when the name is
        // missing. BuildChar first maps a code to a name through Encoding, then calls BuildGlyph.
        line.append("  exch /CharProcs get exch\n");
        line.append("  2 copy known not { pop /.notdef } if\n");
        line.append("  get exec\n");
        line.append("} bind def\n");
        line.append("/BuildChar {\n");
        line.append("  1 index /Encoding get exch get\n");
        line.append("  1 index /BuildGlyph get exec\n");
        line.append("} bind def\n");
        line.append("/CharProcs ");
        // CharProcs is sized to hold exactly one entry per glyph.
        line.append(getNumGlyphs());
        line.append(" dict def\n");
        line.append("CharProcs begin\n");
        writeLine(w, line);
        Enumeration e;
        for (e = this.glyphs.elements(); e.hasMoreElements();)
          {
            ShapeData glyph;
            // Every element of glyphs must be a ShapeData, or the cast throws ClassCastException.
            glyph = (ShapeData)e.nextElement();
            writeString2(w, "/" + glyph.getName() + " {");
            BoundingBox bounds = glyph.getProperties();
            // With bounds the glyph uses setcachedevice (wx wy llx lly urx ury). Without bounds it
            // falls back to setcharwidth (wx wy) only.
            if (bounds != null)
              {
                line.append(glyph.getWidth());
                line.append(SPACE);
                line.append(glyph.getHeight());
                line.append(SPACE);
                line.append(bounds.getLeft());
                line.append(SPACE);
                line.append(bounds.getTop());
                line.append(SPACE);
                line.append(bounds.getRight());
                line.append(SPACE);
                line.append(bounds.getBottom());
                line.append(" setcachedevice\n");
              }
            else
              {
                line.append(glyph.getWidth());
                line.append(SPACE);
                line.append(glyph.getHeight());
                line.append(" setcharwidth\n");
              }
            // This pushes a copy of the current matrix, which the "pop" closing the procedure
            // discards.
            line.append("matrix currentmatrix\n");
            writeLine(w, line);
            Vector v = glyph.getChildren();
            if (v != null)
              {
                writer.beginProcs(true);
                Enumeration path;
                for (path = v.elements(); path.hasMoreElements();)
                  {
                    Object action = path.nextElement();
                    // Only PathBuilder elements can be drawn. Any other element throws
                    // UnsupportedOperationException, which the IOException handler does not catch.
                    if (action instanceof PathBuilder)
                      writer.writeTo((PathBuilder)action);
                    else
                      throw new UnsupportedOperationException();
                  }
                writer.endProcs();
              }
            writeString2(w, "pop\n} def");
          }
        String repchar = ByteUtils2.bytesToString(getBytes2());
        writeString2(w, "end");
        // "end" closes CharProcs. "currentdict end" leaves the font dictionary on the stack for
        // definefont.
        writeString2(w, "currentdict end");
        writeString2(w, "/" + repchar + " exch definefont pop");
        extraFlag = true;
      }
    catch (IOException e)
      {
        // On a write failure the error is only logged, and extraFlag stays false.
        Log.logThrowable(e);
      }
  }
  @Override
  public short getVersion()
  {
    return 3;
  }
  public int getNumGlyphs()
  {
    return glyphs.size();
  }
  @Override
  public byte[] getBytes2()
  {
    return PostScriptGraphics2.encodeName(repname).getBytes();
  }
}
