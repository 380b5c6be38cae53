/*
 * Plain holder that pairs a 64-bit value with an int type code.
 */
package unnamed;

public class TypedValue3
{
  public long value;
  public int type;
}
