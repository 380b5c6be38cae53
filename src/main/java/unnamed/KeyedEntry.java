/*
 * Holds four string values plus an index and prefix, and registers itself in the given registry
 * table as soon as it is constructed.
 */
package unnamed;

public class KeyedEntry
{

  final FontSubstitutionTable owner;
  FontSubstitutionTable registry;
  int index;
  String prefix;
  public String valueA;
  public String valueB;
  public String valueC;
  public String valueD;

  KeyedEntry(FontSubstitutionTable fonttable, FontSubstitutionTable fonttable2, int i, String s, String s1, String s2, String s3, String s4)
  {
    owner = fonttable;
    registry = fonttable2;
    index = i;
    prefix = s;
    valueA = s1;
    valueB = s2;
    valueC = s3;
    valueD = s4;
    // The key joins index and prefix as text; for example, index 3 with prefix "b" gives "3b".
    String key = i + prefix;
    registry.fonts.put(key, this);
  }
}
