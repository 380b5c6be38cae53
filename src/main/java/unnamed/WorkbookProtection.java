/*
 * Holds workbook protection settings read from one element's attributes, and passes every child on
 * to ElementBase. startElement looks up each attribute by name. When one is present, it converts
 * the value and calls the matching setter, then hands on to ElementBase. The settings are three
 * lock flags plus two parallel groups, one for the workbook and one for revisions. Each group has
 * an algorithm name, hash, salt, spin count, character set and password.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WorkbookProtection
  extends ElementBase
{
  public WorkbookProtection(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  /**
   * Boxed Boolean, so null records an absent attribute, distinct from an explicit false.
   */
  public Boolean lockStructure;
  public Boolean lockWindows;
  public Boolean lockRevision;
  public void setLockRevision(Boolean paramBoolean)
  {
    this.lockRevision = paramBoolean;
  }
  
  public void setLockStructure(Boolean paramBoolean)
  {
    this.lockStructure = paramBoolean;
  }
  
  public void setLockWindows(Boolean paramBoolean)
  {
    this.lockWindows = paramBoolean;
  }
  
  /**
   * The workbook group, where each field stays null unless its attribute appeared.
   */
  public String workbookAlgorithmName;
  public byte[] workbookHashValue;
  public byte[] workbookSaltValue;
  /**
   * Boxed Long for the same reason as the lock flags: null means there was no workbookSpinCount
   * attribute.
   */
  public Long workbookSpinCount;
  public String workbookPasswordCharacterSet;
  public byte[] workbookPassword;
  public void setWorkbookAlgorithmName(String paramString)
  {
    this.workbookAlgorithmName = paramString;
  }
  
  public void setWorkbookHashValue(byte[] paramArrayOfByte)
  {
    this.workbookHashValue = paramArrayOfByte;
  }
  
  public void setWorkbookSaltValue(byte[] paramArrayOfByte)
  {
    this.workbookSaltValue = paramArrayOfByte;
  }
  
  public void setWorkbookSpinCount(Long paramLong)
  {
    this.workbookSpinCount = paramLong;
  }
  
  public void setWorkbookPasswordCharacterSet(String paramString)
  {
    this.workbookPasswordCharacterSet = paramString;
  }
  
  public void setWorkbookPassword(byte[] paramArrayOfByte)
  {
    this.workbookPassword = paramArrayOfByte;
  }
  
  /**
   * Mirrors the workbook group field for field, filled from the attributes whose names start with
   * "revisions".
   */
  public String revisionsAlgorithmName;
  public byte[] revisionsHashValue;
  public byte[] revisionsSaltValue;
  public Long revisionsSpinCount;
  public String revisionsPasswordCharacterSet;
  public byte[] revisionsPassword;
  public void setRevisionsAlgorithmName(String paramString)
  {
    this.revisionsAlgorithmName = paramString;
  }
  
  public void setRevisionsHashValue(byte[] paramArrayOfByte)
  {
    this.revisionsHashValue = paramArrayOfByte;
  }
  
  public void setRevisionsSaltValue(byte[] paramArrayOfByte)
  {
    this.revisionsSaltValue = paramArrayOfByte;
  }
  
  public void setRevisionsSpinCount(Long paramLong)
  {
    this.revisionsSpinCount = paramLong;
  }
  
  public void setRevisionsPasswordCharacterSet(String paramString)
  {
    this.revisionsPasswordCharacterSet = paramString;
  }
  
  public void setRevisionsPassword(byte[] paramArrayOfByte)
  {
    this.revisionsPassword = paramArrayOfByte;
  }
  
  @Override
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChild)
  {
    super.attachChild(paramInt1, paramInt2, paramChild);
  }
  
  @Override
  public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes)
  {
    // Every lookup reuses str, and a null result skips the setter, so an attribute missing here
    // never clears a value set earlier on this object.
    String str = null;
    str = paramAttributes.getValue("lockRevision");
    if (str != null) {
      setLockRevision(BooleanParser.valueOf(str));
    }
    str = paramAttributes.getValue("lockStructure");
    if (str != null) {
      setLockStructure(BooleanParser.valueOf(str));
    }
    str = paramAttributes.getValue("lockWindows");
    if (str != null) {
      setLockWindows(BooleanParser.valueOf(str));
    }
    str = paramAttributes.getValue("revisionsAlgorithmName");
    if (str != null) {
      setRevisionsAlgorithmName(str);
    }
    // The hash, password and salt values are stored as byte arrays converted by parseHexOrNull,
    // while names and character sets are stored as the raw string.
    str = paramAttributes.getValue("revisionsHashValue");
    if (str != null) {
      setRevisionsHashValue(parseHexOrNull(str));
    }
    str = paramAttributes.getValue("revisionsPassword");
    if (str != null) {
      setRevisionsPassword(parseHexOrNull(str));
    }
    str = paramAttributes.getValue("revisionsPasswordCharacterSet");
    if (str != null) {
      setRevisionsPasswordCharacterSet(str);
    }
    str = paramAttributes.getValue("revisionsSaltValue");
    if (str != null) {
      setRevisionsSaltValue(parseHexOrNull(str));
    }
    // Spin counts are converted by getLong into the boxed Long field.
    str = paramAttributes.getValue("revisionsSpinCount");
    if (str != null) {
      setRevisionsSpinCount(getLong(str));
    }
    str = paramAttributes.getValue("workbookAlgorithmName");
    if (str != null) {
      setWorkbookAlgorithmName(str);
    }
    str = paramAttributes.getValue("workbookHashValue");
    if (str != null) {
      setWorkbookHashValue(parseHexOrNull(str));
    }
    str = paramAttributes.getValue("workbookPassword");
    if (str != null) {
      setWorkbookPassword(parseHexOrNull(str));
    }
    str = paramAttributes.getValue("workbookPasswordCharacterSet");
    if (str != null) {
      setWorkbookPasswordCharacterSet(str);
    }
    str = paramAttributes.getValue("workbookSaltValue");
    if (str != null) {
      setWorkbookSaltValue(parseHexOrNull(str));
    }
    str = paramAttributes.getValue("workbookSpinCount");
    if (str != null) {
      setWorkbookSpinCount(getLong(str));
    }
    // The superclass runs only after all fields are set, so anything it does sees the finished
    // protection values.
    super.startElement(paramString1, paramString2, paramString3, paramAttributes);
  }
}
