package unnamed;

import java.util.Vector;

/**
 * Collects two lists of names and one list of codes for a font, with duplicates dropped in each
 * list.
 */
public class FontInfo2
{
  private Vector firstNames;
  private Vector secondNames;
  private Vector codes;
  private String[] firstArray;
  private String[] secondArray;
  private Byte[] codeArray;
  private String name;

  public FontInfo2(String name)
  {
    this.name = name;
  }

  /**
   * A code that is new clears the cached array so that the next getter rebuilds it.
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

  /**
   * Returns null, not an empty array, when no names have been added. The array is cached until the
   * next new name is added.
   */
  public String[] getFirstArray()
  {
    if ((this.firstArray == null) && (this.firstNames != null) && (this.firstNames.size() > 0))
    {
      this.firstArray = ((String[])(String[])this.firstNames.toArray(new String[this.firstNames.size()]));
    }
    return this.firstArray;
  }

  public String[] getSecondArray()
  {
    if ((this.secondArray == null) && (this.secondNames != null) && (this.secondNames.size() > 0))
    {
      this.secondArray = ((String[])(String[])this.secondNames.toArray(new String[this.secondNames.size()]));
    }
    return this.secondArray;
  }

  /**
   * Returns null when no codes exist. The codes keep the order in which they were first added.
   */
  public Byte[] getByteArray()
  {
    if ((this.codeArray == null) && (this.codes != null) && (this.codes.size() > 0))
    {
      this.codeArray = ((Byte[])(Byte[])this.codes.toArray(new Byte[this.codes.size()]));
    }
    return this.codeArray;
  }
}
