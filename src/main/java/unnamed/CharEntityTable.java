package unnamed;

/**
 * Table of character entities, sorted by character.
 */
public abstract class CharEntityTable
{

  /**
   * The fields are static, so all subclasses share one table.
   */
  protected static CharEntity [] entries;
  protected static long [] codes;
  protected static String [] shortNames;
  protected static String [] byteNames;

  protected CharEntityTable() {}

  public static final String getByteName ( byte ucs )
  {
    // byte is signed, so values above 127 give a negative index and throw.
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
   * Binary search: entries must be sorted ascending by character. Returns -1 when absent.
   */
  public final int indexOfChar (char ch)
  {
    int index = -1;
    int lower = 0;
    int upper = entries.length - 1;
    while (lower <= upper)
    {
      // Written as an offset from lower so lower+upper cannot overflow.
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
