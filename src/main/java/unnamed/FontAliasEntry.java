/*
 * Collects a font's primary names, alternate names and byte codes without duplicates. Each list is
 * created on first use. Its array form is built lazily, cached, and set to null whenever a new
 * entry arrives. Getters return null until something has been added.
 */
package unnamed;

import java.util.Vector;

public class FontAliasEntry
{
  private Vector nameList, altNameList, codeList;
  private String[] nameArray, altNameArray;
  private Byte[] codeArray;
  private String name;
  public FontAliasEntry(String name)
  {
    this.name = name;
  }
  private void addCode(Byte code)
  {
    if (codeList == null)
      codeList = new Vector();
    // Boxed codes compare by value, so each code value is kept only once. A repeated value leaves
    // the cached array in place.
    if (codeList.contains(code) == false)
      {
        codeList.addElement(code);
        codeArray = null;
      }
  }
  public void addFamilyAlias(String name, byte code)
  {
    if (nameList == null)
      nameList = new Vector();
    if (nameList.contains(name) == false)
      {
        nameList.addElement(name);
        nameArray = null;
      }
    // The code is recorded even when the name was already present.
    addCode(code);
  }
  public void addPostScriptName(String name, byte code)
  {
    if (altNameList == null)
      altNameList = new Vector();
    if (altNameList.contains(name) == false)
      {
        altNameList.addElement(name);
        altNameArray = null;
      }
    addCode(code);
  }
  public String getFontName()
  {
    return name;
  }
  public String[] getNames()
  {
    // The cached array is returned as is, so every caller shares the same instance.
    if (nameArray == null && nameList != null && nameList.size() > 0)
      nameArray = (String[])nameList.toArray(new String[nameList.size()]);
    return nameArray;
  }
  public String[] getAltNames()
  {
    if (altNameArray == null && altNameList != null && altNameList.size() > 0)
      altNameArray = (String[])altNameList.toArray(new String[altNameList.size()]);
    return altNameArray;
  }

  public Byte[] getCodes()
  {
    if (codeArray == null && codeList != null && codeList.size() > 0)
      codeArray = (Byte[])codeList.toArray(new Byte[codeList.size()]);
    return codeArray;
  }
}
