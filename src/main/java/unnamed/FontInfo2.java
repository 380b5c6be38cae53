/*
 * Holds one font's descriptive fields plus lazily built arrays of its names and codes. addFirst
 * and addSecond append a name only if it is new, and in both cases record the code in one shared
 * code list. Each real addition nulls the matching cached array, and getNames, getAltNames and
 * getByteArray rebuild it from the Vector on the next call. setNames and setAltNames replace both
 * the list and its cache at once.
 */
package unnamed;

import java.util.Vector;

/**
 * A font's metrics and names as the font catalog holds them. It also collects two lists of names
 * and one list of codes for the font, with duplicates dropped in each list.
 */
public class FontInfo2
{
    public static final int[] DEFAULT_SIZE = { 16, 16 };

    public byte firstChar;
    public byte lastChar;
    public int flags;
    public float[] widths;
    public String familyName;
    public String fullName;
    public String postScriptName;
    public String vendor;
    public String version;
    public String copyright;
    public String notice;
    public boolean fixedPitch;
    public float italicAngle;
    public int weight;
    public float underlinePosition;
    public float underlineThickness;
    public int glyphCount;
    public int unitsPerEm;
    public int bboxLeft;
    public int bboxBottom;
    public int bboxRight;
    public String path;
    public FilterSettings[] filters;
    public String encoding;
    public float capHeight;
    public float[] fontMatrix;

    public FontInfo2()
    {
        // These defaults stay unless a caller overwrites the public fields. flags starts at 8720
        // whatever the font.
        this.underlinePosition = -100.0F;
        this.underlineThickness = 50.0F;
        this.bboxLeft = 0;
        this.bboxBottom = 0;
        this.bboxRight = 0;
        this.flags = 8720;
    }

  /**
   * Each Vector is created on first use and paired with an array cache that is null when stale or
   * not yet built.
   */
  private Vector firstNames;
  private Vector secondNames;
  private Vector codes;
  private String[] firstArray;
  private String[] secondArray;
  private Byte[] codeArray;
  private String name;
  private FontInfo3 fontInfo;
  private int index;

  public FontInfo2(String name)
  {
    this();
    this.name = name;
  }

  /**
   * Both name lists feed this one code list, so a code given to addFirst and again to addSecond is
   * stored once. Byte equality compares values, so two Byte.valueOf(5) calls count as a duplicate.
   */
  private void addCode(Byte code)
  {
    if (this.codes == null)
    {
      this.codes = new Vector();
    }
    if (!this.codes.contains(code))
    {
      this.codes.addElement(code);
      this.codeArray = null;
    }
  }

  public void addFirst(String name, byte code)
  {
    if (this.firstNames == null)
    {
      this.firstNames = new Vector();
    }
    // Vector.contains compares with equals, so only an equal string is skipped. The code is
    // recorded even when the name was a duplicate.
    if (!this.firstNames.contains(name))
    {
      this.firstNames.addElement(name);
      this.firstArray = null;
    }
    addCode(Byte.valueOf(code));
  }

  public void addSecond(String name, byte code)
  {
    if (this.secondNames == null)
    {
      this.secondNames = new Vector();
    }
    if (!this.secondNames.contains(name))
    {
      this.secondNames.addElement(name);
      this.secondArray = null;
    }
    addCode(Byte.valueOf(code));
  }

  public String getFontName()
  {
    return this.name;
  }

  public String[] getNames()
  {
    // Returns null rather than an empty array until at least one name exists. The built array is
    // cached and returned as is until the next new name clears it.
    if ((this.firstArray == null) && (this.firstNames != null) && (this.firstNames.size() > 0))
    {
      this.firstArray = (String[])this.firstNames.toArray(new String[this.firstNames.size()]);
    }
    return this.firstArray;
  }

  public String[] getAltNames()
  {
    if ((this.secondArray == null) && (this.secondNames != null) && (this.secondNames.size() > 0))
    {
      this.secondArray = (String[])this.secondNames.toArray(new String[this.secondNames.size()]);
    }
    return this.secondArray;
  }

  public Byte[] getByteArray()
  {
    if ((this.codeArray == null) && (this.codes != null) && (this.codes.size() > 0))
    {
      this.codeArray = (Byte[])this.codes.toArray(new Byte[this.codes.size()]);
    }
    return this.codeArray;
  }

  /**
   * The names replace the collected ones, so the next added name extends this list.
   */
  public void setNames(String[] names)
  {
    // The caller's array becomes the cache itself, while the Vector copies its elements. Unlike
    // addFirst, duplicate entries in names are kept, and a null array throws NullPointerException
    // from Arrays.asList.
    this.firstNames = new Vector(java.util.Arrays.asList(names));
    this.firstArray = names;
  }

  public void setAltNames(String[] names)
  {
    // Same replacement as setNames, for the second list.
    this.secondNames = new Vector(java.util.Arrays.asList(names));
    this.secondArray = names;
  }

  /**
   * The face description that font matching compares with a request.
   */
  public FontInfo3 getFontInfo()
  {
    return this.fontInfo;
  }

  public void load(FontInfo3 info)
  {
    this.fontInfo = info;
  }

  /**
   * The face's position in its driver's list, stamped by RenderFactory before each ranking.
   */
  public int getIndex()
  {
    return this.index;
  }

  public void setIndex(int index)
  {
    this.index = index;
  }
}
