package unnamed;

import java.io.IOException;

/**
 *  NetBIOS Name Record Entry Class
 *
 *  <p>Contains a single NetBIOS name entry from a name record.
 *
 *
 */
class NameEntry {

  // NetBIOS name for entry
  private final NamedItem netbiosName;

  // Resource record data
  private final RecordHeader4 recordInfo;

  /**
   *  Class constructor
   *
   * @param rdr the current parsing context
   * @exception IOException Error
   */
  NameEntry(DataReader rdr)
    throws IOException {

    // Read a NetBIOS name entry from the current parsing context
	  byte[] nameBytes = new byte[15];
    rdr.read( nameBytes);
    
    // Find the padding spaces
    int nameLen = 0;
    while ( nameLen < 15 && nameBytes[ nameLen] != (byte) 0x20)
      nameLen++;

    // Create the NetBIOS name
    int nameType = rdr.readByte() & 0xFF;
    netbiosName = new NamedItem( nameBytes, nameLen, nameType);

    recordInfo = new RecordHeader4(rdr);
  }

  /**
   *  Return the NetBIOS name as a byte array
   *
   * @return byte[]
   */
  public byte[] getNameBytes() {
    return netbiosName.getNameBytes();
  }

  /**
   *  Compare the NetBIOS name record with another name record
   *
   * @param obj Object
   * @return boolean
   */
  public boolean equals(Object obj) {
    if (obj == null || obj instanceof NameEntry == false)
      return false;

    // Check if the names/information are the same
    NameEntry nb = (NameEntry) obj;
    boolean eq = false;
    if ( nb.netbiosName.equals( netbiosName) &&
          nb.recordInfo == recordInfo)
      eq = true;
    return eq;
  }

  /**
   * Return the name type
   *
   * @return int
   */
  public int getType() {
    return netbiosName.getType();
  }

  /**
   * Return the hash code for this object
   *
   * @return int
   */
  public int hashCode() {
    return netbiosName.hashCode() ^ recordInfo.hashCode();
  }

  /**
   * Return the NetBIOS name
   *
   * @return NamedItem
   */
  public NamedItem getNetbiosName() {
    return netbiosName;
  }

  /**
   * Return the resource record information
   *
   * @return RecordHeader4
   */
  public RecordHeader4 getRecordInfo() {
    return recordInfo;
  }

  /**
   * Return the name record as a string
   *
   * @return String
   */
  public String toString() {
	  return String.format("", netbiosName.toString(), recordInfo.toString());
  }
}
