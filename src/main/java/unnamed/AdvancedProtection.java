/*
 * Holds the attributes of one protection element read from a SAX start tag: a hash algorithm name,
 * base64 hash and salt, a hex password, a spin count and a set of on/off permission flags.
 * startElement looks up each attribute by name, converts it and stores it through its setter, then
 * hands the same attributes to the inherited startElement. Child elements get no handling of their
 * own and pass straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AdvancedProtection extends XmlElement3
{
  public AdvancedProtection(int ns, int elementId)
  {
    super(ns, elementId);
  }
  /**
   * Byte arrays hold the decoded attribute text: hex for password, base64 for the hash and salt; a
   * value that does not decode may leave the field null even though the attribute was present.
   */
  public byte[] password;
  public byte[] saltValue;
  public byte[] hashValue;
  /**
   * Null until a spinCount attribute is seen; getLong does the text-to-number conversion.
   */
  public Long spinCount;
  /**
   * Each permission flag is a boxed Boolean that stays null when its attribute is missing from the
   * tag, so a missing attribute and a false one can be told apart.
   */
  public Boolean scenarios;
  public Boolean sheet;
  public Boolean formatColumns;
  public Boolean formatRows;
  public Boolean insertColumns;
  public Boolean insertRows;
  public Boolean insertHyperlinks;
  public Boolean deleteColumns;
  public Boolean deleteRows;
  public Boolean selectLockedCells;
  public Boolean sort;
  public Boolean autoFilter;
  public Boolean pivotTables;
  public Boolean selectUnlockedCells;
  public Boolean objects;
  public Boolean formatCells;
  /**
   * Stored exactly as the attribute text; nothing here checks it against a list of known
   * algorithms.
   */
  public String algorithmName;
  public void setSaltValue(byte[] value)
  {
    this.saltValue = value;
  }
  public void setAlgorithmName(String algorithmName)
  {
    this.algorithmName = algorithmName;
  }
  public void setDeleteColumns(Boolean value)
  {
    this.deleteColumns = value;
  }
  public void setDeleteRows(Boolean value)
  {
    this.deleteRows = value;
  }
  public void setFormatCells(Boolean value)
  {
    this.formatCells = value;
  }
  public void setFormatColumns(Boolean value)
  {
    this.formatColumns = value;
  }
  public void setFormatRows(Boolean value)
  {
    this.formatRows = value;
  }
  public void setInsertColumns(Boolean value)
  {
    this.insertColumns = value;
  }
  public void setInsertHyperlinks(Boolean value)
  {
    this.insertHyperlinks = value;
  }
  public void setInsertRows(Boolean value)
  {
    this.insertRows = value;
  }
  public void setPivotTables(Boolean value)
  {
    this.pivotTables = value;
  }
  public void setScenarios(Boolean value)
  {
    this.scenarios = value;
  }
  public void setSelectLockedCells(Boolean value)
  {
    this.selectLockedCells = value;
  }
  public void setSelectUnlockedCells(Boolean value)
  {
    this.selectUnlockedCells = value;
  }
  public void setSheet(Boolean value)
  {
    this.sheet = value;
  }
  public void setSort(Boolean value)
  {
    this.sort = value;
  }
  public void setObjects(Boolean value)
  {
    this.objects = value;
  }
  @Override
  public void attachChild(int ns, int elementId, ChildElement3 child)
  {
    super.attachChild(ns, elementId, child);
  }
  public void setPassword(byte[] value)
  {
    this.password = value;
  }
  @Override
  public void startElement(String uri, String localName, String qName, Attributes attrs)
  {
    {
      // Each block reads one attribute, and a missing attribute leaves its field as it was. A
      // second startElement call on the same object therefore keeps any values from the first tag
      // that the second tag omits.
      String value = attrs.getValue("algorithmName");
      if (value != null) setAlgorithmName(value);
    }
    {
      String value = attrs.getValue("autoFilter");
      // Every boolean attribute goes through BooleanParser.valueOf, and its result is stored as
      // returned.
      if (value != null) setAutoFilter(BooleanParser.valueOf(value));
    }
    {
      String value = attrs.getValue("deleteColumns");
      if (value != null) setDeleteColumns(BooleanParser.valueOf(value));
    }
    {
      String value = attrs.getValue("deleteRows");
      if (value != null) setDeleteRows(BooleanParser.valueOf(value));
    }
    {
      String value = attrs.getValue("formatCells");
      if (value != null) setFormatCells(BooleanParser.valueOf(value));
    }
    {
      String value = attrs.getValue("formatColumns");
      if (value != null) setFormatColumns(BooleanParser.valueOf(value));
    }
    {
      String value = attrs.getValue("formatRows");
      if (value != null) setFormatRows(BooleanParser.valueOf(value));
    }
    {
      String value = attrs.getValue("hashValue");
      // The hash and salt are base64 text; the password is hex.
      if (value != null) setHashValue(Base64Codec.decode(value.getBytes()));
    }
    {
      String value = attrs.getValue("insertColumns");
      if (value != null) setInsertColumns(BooleanParser.valueOf(value));
    }
    {
      String value = attrs.getValue("insertHyperlinks");
      if (value != null) setInsertHyperlinks(BooleanParser.valueOf(value));
    }
    {
      String value = attrs.getValue("insertRows");
      if (value != null) setInsertRows(BooleanParser.valueOf(value));
    }
    {
      String value = attrs.getValue("objects");
      if (value != null) setObjects(BooleanParser.valueOf(value));
    }
    {
      String value = attrs.getValue("password");
      if (value != null) setPassword(parseHexOrNull(value));
    }
    {
      String value = attrs.getValue("pivotTables");
      if (value != null) setPivotTables(BooleanParser.valueOf(value));
    }
    {
      String value = attrs.getValue("saltValue");
      // value.getBytes() encodes the text with the platform default charset before the base64
      // decode; base64 text uses only ASCII characters.
      if (value != null) setSaltValue(Base64Codec.decode(value.getBytes()));
    }
    {
      String value = attrs.getValue("scenarios");
      if (value != null) setScenarios(BooleanParser.valueOf(value));
    }
    {
      String value = attrs.getValue("selectLockedCells");
      if (value != null) setSelectLockedCells(BooleanParser.valueOf(value));
    }
    {
      String value = attrs.getValue("selectUnlockedCells");
      if (value != null) setSelectUnlockedCells(BooleanParser.valueOf(value));
    }
    {
      String value = attrs.getValue("sheet");
      if (value != null) setSheet(BooleanParser.valueOf(value));
    }
    {
      String value = attrs.getValue("sort");
      if (value != null) setSort(BooleanParser.valueOf(value));
    }
    {
      String value = attrs.getValue("spinCount");
      // spinCount goes through getLong rather than Long.parseLong, so getLong decides how text
      // that is not a number is handled.
      if (value != null) setSpinCount(getLong(value));
    }
    // The base class runs only after every field here is set, so anything it triggers can already
    // read the parsed values.
    super.startElement(uri, localName, qName, attrs);
  }
  public void setSpinCount(Long value)
  {
    this.spinCount = value;
  }
  public void setHashValue(byte[] value)
  {
    this.hashValue = value;
  }
  public void setAutoFilter(Boolean value)
  {
    this.autoFilter = value;
  }
}
