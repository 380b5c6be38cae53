/*
 * Builds, once when the class loads, read-only lookup tables of characters, their byte encodings
 * and per-encoding glyph names, from a text resource. The static initializer calls load, which
 * parses the resource and fills four static arrays. codes, shortNames and byteNames are parallel
 * arrays indexed by encoding order in the file. entries is sorted by character so indexOfChar can
 * binary-search it. The instance methods and static getters only read these arrays, so nothing is
 * usable until load has finished.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Table of character entities, sorted by character.
 */
public abstract class CharEntityTable
{

  protected static CharEntity [] entries;
  protected static long [] codes;
  protected static String [] shortNames;
  protected static String [] byteNames;

  /**
   * Runs load during class initialization, so a missing or unreadable resource fails class
   * initialization itself (an ExceptionInInitializerError wrapping the IllegalStateException).
   */
  static
  {
    load ( "char-entities.txt" );
  }

  protected CharEntityTable() {}

  /**
   * Fills the tables from a resource beside this class. A line "encoding <mask> <name>" starts an
   * encoding (mask in hex); each line after it holds a byte (hex), the glyph name at that byte and
   * the characters (hex) that the glyph stands for. The entries group each character's encodings
   * by byte, in file order, so a lookup that takes the first match prefers the earlier encoding.
   */
  private static void load ( String resource )
  {
    // masks, names and vectors grow together, one element per encoding line, and are copied into
    // the parallel static arrays after parsing.
    ArrayList<Long> masks = new ArrayList<Long>();
    ArrayList<String> names = new ArrayList<String>();
    ArrayList<String []> vectors = new ArrayList<String []>();
    // The TreeMap keeps characters in ascending order, and each LinkedHashMap keeps byte codes in
    // first-seen order; the lookup order of entries depends on both.
    TreeMap<Character, LinkedHashMap<Integer, ByteArrayOutputStream>> chars =
      new TreeMap<Character, LinkedHashMap<Integer, ByteArrayOutputStream>>();
    InputStream in = CharEntityTable.class.getResourceAsStream ( resource );
    if ( in == null )
    {
      throw new IllegalStateException ( resource + " is missing from the class path" );
    }
    try
    {
      BufferedReader reader = new BufferedReader ( new InputStreamReader ( in, "US-ASCII" ) );
      String line;
      String [] vector = null;
      while ( ( line = reader.readLine() ) != null )
      {
        // A blank line splits to a single empty field and is skipped by the length test below;
        // lines with only a byte and a name also fall through, so their byte keeps ".notdef".
        String [] fields = line.trim().split ( " +" );
        if ( fields[0].equals ( "encoding" ) )
        {
          masks.add ( Long.valueOf ( Long.parseLong ( fields[1], 16 ) ) );
          names.add ( fields[2] );
          vector = new String [256];
          // Bytes that no data line names keep ".notdef" in this encoding's glyph vector.
          Arrays.fill ( vector, ".notdef" );
          vectors.add ( vector );
        }
        else if ( fields.length > 2 )
        {
          int code = Integer.parseInt ( fields[0], 16 );
          vector[code] = fields[1];
          for ( int i = 2; i < fields.length; ++i )
          {
            Character ch = Character.valueOf ( (char) Integer.parseInt ( fields[i], 16 ) );
            LinkedHashMap<Integer, ByteArrayOutputStream> byCode = chars.get ( ch );
            if ( byCode == null )
            {
              byCode = new LinkedHashMap<Integer, ByteArrayOutputStream>();
              chars.put ( ch, byCode );
            }
            ByteArrayOutputStream encodings = byCode.get ( Integer.valueOf ( code ) );
            if ( encodings == null )
            {
              encodings = new ByteArrayOutputStream();
              byCode.put ( Integer.valueOf ( code ), encodings );
            }
            // Records the index of the current encoding under this character and byte; write keeps
            // only the low 8 bits of the index. Example: "41 A 0041" under both encoding 0 and
            // encoding 1 gives 'A' -> {0x41: [0, 1]}.
            encodings.write ( vectors.size() - 1 );
          }
        }
      }
      reader.close();
    }
    catch ( IOException e )
    {
      throw new IllegalStateException ( "Cannot read " + resource, e );
    }
    codes = new long [masks.size()];
    shortNames = names.toArray ( new String [names.size()] );
    byteNames = new String [vectors.size()];
    for ( int j = 0; j < codes.length; ++j )
    {
      codes[j] = masks.get ( j ).longValue();
      StringBuffer glyphs = new StringBuffer();
      for ( String glyph : vectors.get ( j ) )
      {
        // Joins all 256 glyphs as "/name", separated by a space, e.g. "/.notdef /.notdef ... /A /B
        // ...".
        glyphs.append ( glyphs.length() > 0 ? " /" : "/" ).append ( glyph );
      }
      byteNames[j] = glyphs.toString();
    }
    // Iterating the TreeMap fills entries in ascending character order, which indexOfChar relies
    // on.
    entries = new CharEntity [chars.size()];
    int index = 0;
    for ( Map.Entry<Character, LinkedHashMap<Integer, ByteArrayOutputStream>> entry : chars.entrySet() )
    {
      ArrayList<TypedBytes> mappings = new ArrayList<TypedBytes>();
      for ( Map.Entry<Integer, ByteArrayOutputStream> code : entry.getValue().entrySet() )
      {
        // byteValue wraps codes above 0x7F, so 0xA0 is stored as the byte -96.
        mappings.add ( new TypedBytes ( code.getKey().byteValue(), code.getValue().toByteArray() ) );
      }
      entries[index++] = new CharEntity ( entry.getKey().charValue(),
        mappings.toArray ( new TypedBytes [mappings.size()] ) );
    }
  }

  /**
   * The byte is used as an encoding index into byteNames (file order) and returns that encoding's
   * space-separated glyph string.
   */
  public static final String getByteName ( byte ucs )
  {
    return byteNames[ucs];
  }

  public static final long [] getCodes()
  {
    return codes;
  }

  public static final String [] getShortNames()
  {
    return shortNames;
  }

  public final CharEntity getEntry ( char ch )
  {
    CharEntity retVal = null;
    int index = indexOfChar ( ch );
    if ( index > -1 )
    {
      retVal = entries[index];
    }
    return retVal;
  }

  /**
   * Binary search over entries by character; returns -1 when the character is absent, including
   * when the table is empty (upper starts at -1).
   */
  public final int indexOfChar (char ch)
  {
    int index = -1;
    int lower = 0;
    int upper = entries.length - 1;
    while (lower <= upper)
    {
      // Computing the midpoint as an offset from lower keeps the sum from overflowing int.
      int middle = ((upper-lower) / 2) + lower;
      if (entries[middle].one > ch)
      {
        upper = middle - 1;
      }
      else if (entries[middle].one < ch)
      {
        lower = middle + 1;
      }
      else
      {
        index = middle;
        break;
      }
    }
    return index;
  }

  /**
   * Returns a new array of every table character in ascending order.
   */
  public final char [] getChars()
  {
    char [] chars = new char [entries.length];
    for ( int i = 0; i < entries.length; ++i )
    {
      chars[i] = entries[i].one;
    }
    return chars;
  }
}
