/*
 * Reads a PDF font descriptor dictionary held in the inherited context map, resolving each entry
 * through the inherited evaluator. Embedded font programs come back as readers over the FontFile,
 * FontFile2 or FontFile3 streams. getLengths exposes the Length1 to Length3 entries of FontFile.
 * The scalar getters fall back to 0 or null when an entry is absent or of another type.
 */
package unnamed;

public class FontDescriptor2
  extends NameTreeBase
{
  /**
   * Returns null when the key is missing or resolves to null. Otherwise it returns the stream's
   * reader obtained with getReader(true).
   */
  private ByteReader readStream(String key)
  {
    ByteReader reader = null;
    if (context.containsKey(key))
    {
      PdfStream stream = (PdfStream)evaluator.getValue(context, key);
      if (stream != null) {
        reader = stream.getReader(true);
      }
    }
    return reader;
  }
  
  public int[] getLengths()
  {
    // -1 marks a missing length entry. A FontFile dictionary holding only Length1 = 1200 gives
    // {1200, -1, -1}, and no FontFile gives {-1, -1, -1}.
    int[] arrayOfInt = { -1, -1, -1 };
    if (context.containsKey("FontFile"))
    {
      PdfStream stream = (PdfStream)evaluator.getValue(context, "FontFile");
      if (stream == null) {
        return arrayOfInt;
      }
      Integer localInteger = (Integer)stream.getDictionary().get("Length1");
      if (localInteger != null) {
        arrayOfInt[0] = localInteger.intValue();
      }
      localInteger = (Integer)stream.getDictionary().get("Length2");
      if (localInteger != null) {
        arrayOfInt[1] = localInteger.intValue();
      }
      localInteger = (Integer)stream.getDictionary().get("Length3");
      if (localInteger != null) {
        arrayOfInt[2] = localInteger.intValue();
      }
    }
    return arrayOfInt;
  }
  
  /**
   * Gives the Subtype of the FontFile3 stream, or null when that stream is absent or resolves to
   * null.
   */
  public final String getFontFile3Type()
  {
    String str = null;
    if (context.containsKey("FontFile3"))
    {
      PdfStream stream = (PdfStream)evaluator.getValue(context, "FontFile3");
      if (stream != null) {
        str = stream.getSubtype();
      }
    }
    return str;
  }
  
  public ByteReader getFontFile()
  {
    return readStream("FontFile");
  }
  
  public ByteReader getFontFile3()
  {
    return readStream("FontFile3");
  }
  
  public ByteReader getFontFile2()
  {
    return readStream("FontFile2");
  }
  
  public FontDescriptor2(ColorSpace paramPdfName, SyncHashTable paramHashtable)
  {
    super(paramPdfName, paramHashtable);
  }
  
  @Override
  public void init() {}
  
  /**
   * A missing or non-numeric Flags entry yields 0, meaning no flag bits are set.
   */
  public int getFlags()
  {
    Object localObject = evaluator.getValue(context, "Flags");
    return (localObject instanceof Number) ? ((Number)localObject).intValue() : 0;
  }
  
  /**
   * Like the other float getters, a missing or non-numeric entry gives 0.0F.
   */
  public float getFontWeight()
  {
    Object localObject = evaluator.getValue(context, "FontWeight");
    return (localObject instanceof Number) ? ((Number)localObject).floatValue() : 0.0F;
  }
  
  public float getDescent()
  {
    Object localObject = evaluator.getValue(context, "Descent");
    return (localObject instanceof Number) ? ((Number)localObject).floatValue() : 0.0F;
  }
  
  public float getAscent()
  {
    Object localObject = evaluator.getValue(context, "Ascent");
    return (localObject instanceof Number) ? ((Number)localObject).floatValue() : 0.0F;
  }
  
  public float getMissingWidth()
  {
    Object localObject = evaluator.getValue(context, "MissingWidth");
    return (localObject instanceof Number) ? ((Number)localObject).floatValue() : 0.0F;
  }
  
  public String getFontName()
  {
    Object localObject = evaluator.getValue(context, "FontName");
    // FontName counts only when it resolves to an EscapedName; anything else yields null.
    return (localObject instanceof EscapedName) ? ((EscapedName)localObject).getName() : null;
  }
  
  public String getFontFamily()
  {
    Object localObject = evaluator.getValue(context, "FontFamily");
    // FontFamily is formatted as text against the evaluator's root; other types yield null.
    return (localObject instanceof PdfString) ? ((PdfString)localObject).format(evaluator.getRoot()) : null;
  }
}
