/*
 * Reads one TIFF image file directory from a ByteReader. The constructor checks the byte-order
 * mark and magic number, sets the reader's byte order, and follows the chain of directory offsets
 * to the requested index. readEntries then decodes each entry into a TiffField, and tagIndex maps
 * each tag to its slot for the lookup methods. The reader's position is restored after a
 * successful read.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/***
 * Class that provides access to the information in a TIFF Image File 
 * Directory (IFD). Entries are looked up by their numeric tag.
 *
 */
public class TiffDirectory
{
  /**
   * Byte size of each TIFF field type, indexed by type code 1 to 12; index 0 is a placeholder of
   * size 0.
   */
  private static final int[] typeSizes = { 0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8 };
  
  /**
   * A repeated tag overwrites the slot recorded for its earlier entry.
   */
  Hashtable tagIndex = new Hashtable();
  private TiffField[] entries;
  private int numEntries;
  private boolean bigEndian;
  
  private static boolean isValidEndianTag( int val)
  {
    return val == 0x4949 || val == 0x4D4D;
  }
  
  /**
   * Tries to read the last byte of the range, then seeks back; for start 100 and size 8 it reads
   * byte 107, and returns true only if that byte exists.
   */
  private static boolean hasData( ByteReader rdr, long size)
    throws IOException, EndOfDataException
  {
    long start = rdr.getPosition();
    rdr.seek( start + size - 1, 0);
    byte[] last = new byte[1];
    int read = rdr.read( last);
    rdr.seek( start, 0);
    return read == 1;
  }
  
  /**
   * ifd is zero-based, so 0 reads the first directory.
   */
  public TiffDirectory( ByteReader rdr, int ifd)
    throws IOException, TiffFormatException, EndOfDataException
  {
    long savePosn = rdr.getPosition();    
    // Seek to start of file
    rdr.seek( 0, 0);
    // Both valid marks repeat one byte, so they read the same before the byte order is known.
    int endian = rdr.readUShort();
    
    if( !isValidEndianTag( endian))
      throw new TiffFormatException( "Bad endian tag");

    bigEndian = endian == 0x4D4D;
    rdr.setLittleEndian( !bigEndian);
    
    if( rdr.readUShort() != 42)
      throw new TiffFormatException( "Bad magic");
     
    long offset = rdr.readUInt();
    // Each skipped directory is its entry count, 12 bytes per entry and a next offset; a zero
    // offset before the requested index means the chain ends too soon.
    for( int i = 0; i < ifd; i++)
    {
      if( offset == 0)
        throw new TiffFormatException( "Bad IFD Offset");
      rdr.seek( offset, 0);
      int ents = rdr.readUShort();
      // Mode 1 seeks relative to the current position: 10 entries skip 120 bytes to land on the
      // next-directory offset.
      rdr.seek( 12*ents, 1);
      offset = rdr.readUInt();
    }
    
    rdr.seek( offset, 0);
    
    readEntries( rdr);
    
    rdr.seek( savePosn, 0);   
    
  }

  private void readEntries( ByteReader rdr)
    throws IOException, TiffFormatException, EndOfDataException
  {
    long pos;
    char[] ch;
    long[] ln;
    int[] in;
    long[][] ln2;
    int[][] in2;
    short[] sh;
    double[] db;
    float[] fl;
    double dbn;
    float fln;
    
    numEntries = rdr.readUShort();
    
    entries = new TiffField[ numEntries];
    for( int i = 0; i < numEntries; i++)
    {
      int tagIndex = rdr.readUShort();
      int tagType = rdr.readUShort();
      long rawCount = rdr.readUInt();
      int tagCount = (int) rawCount;
      long valueSize;
      
      // Each entry is tag, type, count and a 4-byte value-or-offset field; the reader now sits on
      // that field, so pos + 4 is the next entry.
      pos = rdr.getPosition(); // Bookmark position
      pos += 4;
      try
      {
        // A SHORT with count 3 needs 6 bytes and is read through the offset; with count 2 it fits
        // the 4 inline bytes. A type code outside the table is logged and skipped, leaving its
        // slot null and its tag unregistered.
        valueSize = typeSizes[ tagType] * rawCount;
        // Values larger than 4 bytes are stored at an offset
        if( valueSize > 4)
          rdr.seek( (int)rdr.readUInt(), 0);
            
      }
      catch( ArrayIndexOutOfBoundsException e)
      {
        Log.error( tagIndex + " Bad tag type");
        rdr.seek( pos, 0); // Reset
        continue;
      }
      
      // Zero-size values skip these checks; otherwise the count must fit in an int, and
      // out-of-line data must reach its last byte.
      if( valueSize > 0 && ( rawCount > Integer.MAX_VALUE
          || ( valueSize > 4 && !hasData( rdr, valueSize))))
        throw new TiffFormatException( "Bad tag count");
      
      this.tagIndex.put( new Integer( tagIndex), new Integer( i));
      Object data = null;
      
      // Types map to SHORT as char, LONG as long, SLONG as int, RATIONAL and SRATIONAL as
      // numerator and denominator pairs, FLOAT, DOUBLE, SSHORT as short, and the byte types as raw
      // bytes.
      switch( tagType)
      {
        case 3:
          data = new char[ tagCount];
          ch = (char[]) data;
          for( int r = 0; r < tagCount; r++)
            ch[r] = (char)rdr.readUShort();
          break;
        case 4:
          data = new long[ tagCount];
          ln = (long[]) data;
          for( int r = 0; r < tagCount; r++)
            ln[r] = rdr.readUInt();
          break;
        case 9:
          data = new int[ tagCount];
          in = (int[]) data;
          for( int r = 0; r < tagCount; r++)
            in[r] = rdr.readInt();
          break;
        case 5:
          data = new long[tagCount][2];
          ln2 = (long[][]) data;
          for( int r = 0; r < tagCount; r++)
          {
            ln2[r][0] = rdr.readUInt();
            ln2[r][1] = rdr.readUInt();
          }
          break;
        case 10:
          data = new int[tagCount][2];
          in2 = (int[][]) data;
          for( int r = 0; r < tagCount; r++)
          {
            in2[r][0] = rdr.readInt();
            in2[r][1] = rdr.readInt();
          }
          break;
        case 11:
          data = new float[tagCount];
          fl = (float[])data;
          for( int r = 0; r < tagCount; r++)
          {
            fln = rdr.readFloat();
            fl[r] = fln;
          }
          break;
        case 12:
          data = new double[tagCount];
          db = (double[])data;
          for( int r = 0; r < tagCount; r++)
          {
            dbn = rdr.readDouble();
            db[r] = dbn;
          }
          break;
        case 8:
          sh = new short[tagCount];
          data = sh;
          for( int r = 0; r < tagCount; r++)
            sh[r] = rdr.readShort();
          break;
        case 1:
        case 2:
        case 6:
        case 7:
          byte[] byts = new byte[ tagCount];
          int read = rdr.read( byts);
          if( read != tagCount)
            throw new TiffFormatException( "Missing data");
          data = byts;
          if( tagType == 2)
          {
            // Split into NUL terminated strings
            Vector strings = new Vector();
            int start = 0;
            // st moves past each NUL, so every piece keeps its terminator: for the bytes a, b,
            // NUL, c the pieces are a and b with the NUL, then c, and tagCount becomes the number
            // of pieces.
            for( int st = 0; st < tagCount; start = st)
            {
              while( st < tagCount && byts[st++] != 0)
                ;
              strings.add( new String( byts, start, st-start));
            }
            tagCount = strings.size();
            String[] str = new String[ tagCount];
            for( int s = 0; s < str.length; s++)
              str[s] = (String)strings.elementAt( s);
            data = str;
          }
          break;
        // Type 0 also lands here with a null value; the entry is still stored.
        default:
          Log.error( "Unrecognised TIFF Data type");
          
      }
      
      entries[i] = new TiffField( tagIndex, tagType, tagCount, data);
      
      // Leave reader at the next entry
      rdr.seek( pos, 0);
            
    }
    
    rdr.readUInt(); // Where next IFD goes, 0 = last
    
  }
  
  public boolean hasTag( int tag)
  {
    return tagIndex.containsKey( new Integer(tag));
  }
  
  public TiffField getEntry( int tag)
  {
    Integer tag2 = (Integer)tagIndex.get( new Integer( tag));
    // Returns null when the tag is absent.
    return tag2 == null?null:entries[ tag2.intValue()];
  }
  
  public long getLongValue( int tag)
  {
    return getLongValueAt( tag, 0);
  }
  
  public long getLongValueAt( int tag, int index)
  {
    // An absent tag throws NullPointerException when the null index is unboxed.
    Integer tagIndex = (Integer)this.tagIndex.get( new Integer( tag));
    TiffField entry = entries[tagIndex.intValue()];
    return entry.getLongValue( index);
    
  }
  
  

}
