/*
 * A name entry of two protocols: a DNS question (a name with a type and a flags value, ordered by
 * type, then flags, then name; read parses a string through DataReader2 and then two shorts, and
 * toBytes writes the same three fields in the same order, so the two must change together to stay
 * compatible), or a NetBIOS name record entry read from a node status answer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 *  NetBIOS Name Record Entry Class
 *
 *  <p>Contains a single NetBIOS name entry from a name record.
 *
 *
 */
public class NameEntry implements Comparable {

  // NetBIOS name for entry
  private final NamedItem netbiosName;

  // Resource record data
  private final NameFlags recordInfo;

  private final String qName;

  private final int type;
  private final int flags;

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

    recordInfo = new NameFlags(rdr);
    qName = netbiosName.toString();
    type = nameType;
    flags = 0;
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
    if (netbiosName == null)
      return super.equals(obj);
    if (obj == null || obj instanceof NameEntry == false)
      return false;

    // Check if the names/information are the same
    NameEntry nb = (NameEntry) obj;
    boolean eq = false;
    // NameFlags has no equals of its own; its hash code is the whole flags word.
    if ( nb.netbiosName.equals( netbiosName) &&
          nb.recordInfo.hashCode() == recordInfo.hashCode())
      eq = true;
    return eq;
  }

  /**
   * Return the name type
   *
   * @return int
   */
  public int getType() {
    return netbiosName != null ? netbiosName.getType() : type;
  }

  /**
   * Return the hash code for this object
   *
   * @return int
   */
  public int hashCode() {
    if (netbiosName == null)
      return super.hashCode();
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
   * @return NameFlags
   */
  public NameFlags getRecordInfo() {
    return recordInfo;
  }

  /**
   * Return the name record as a string
   *
   * @return String
   */
  public String toString() {
	  if (netbiosName == null)
	    return qName;
	  return String.format("", netbiosName.toString(), recordInfo.toString());
  }

    public NameEntry(String qName, int t, int f)
    {
        this.qName = qName;
        type = t;
        flags = f;
        netbiosName = null;
        recordInfo = null;
    }
    
    /*
     *  dr must not be null, or an IOException will be thrown.
     */
    
    public static NameEntry read(DataReader2 dr) throws IOException
    {
    	if (dr == null)
            throw new IOException("Null data");
            
        String qName = DataReader2.readString(dr);
        
        int type = dr.readShort();
        int flags = dr.readShort();
        
        return new NameEntry(qName, type, flags);
    }
    
    public int getFlagsByte()
    {
        // Keeps only the low 8 bits, so flags 0x1234 gives 0x34.
        return flags & 0xFF;
    }
    
    public int getFlags()
    {
        return flags;
    }
    
    public int compareFields(NameEntry ne)
    {
        // Each level compares by subtraction and falls through only on a tie: types 3 and 5 give
        // -2 whatever the names are, while equal type and flags leave the result to
        // String.compareTo on the names. A null argument throws NullPointerException.
        int i = type - ne.type;
        
        if (i == 0) {
            
            i = flags - ne.flags;
            
            if (i == 0) {
                
                i = qName.compareTo(ne.qName);
                
            }
            
        }
        
        return i;
    }
    
    @Override
    public int compareTo(Object o)
    {
        // Anything other than a NameEntry throws ClassCastException here.
        return compareFields((NameEntry) o);
    }
    
    public String getName()
    {
        return qName;
    }
    
    
    /**
     *  Returns the serialized form of this entry, or null if writing fails.
     */
    
    public byte[] toBytes()
    {
        ByteArrayOutputStream os = null;
        
        try {
            
            os = new ByteArrayOutputStream();
            
            // The writer wraps the same stream, so the string bytes written first come before the
            // two shorts in the output.
            DataWriter dw = new DataWriter(os, false);
            
            os.write(DataReader2.encodeString(qName));
            dw.writeShort(type);
            dw.writeShort(flags);
            
            os.flush();
            
            // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray still
            // returns every byte written.
            os.close();
            
            return os.toByteArray(); 
            
        } catch (IOException ioe) {
            
            Log.logThrowable(ioe);
            
            return null;
            
        } finally {
            
            try {
                
                if (os != null)
                    os.close();
                    
            } catch (IOException ioe) { Log.logThrowable(ioe); }
            
        }
        
    }
}
