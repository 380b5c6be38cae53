/*
 * Maps a value to itself and ignores both int arguments.
 */
package unnamed;

public class PassThroughLongFunction
  implements ValueMapper
{
  @Override
  public long mapValue(int paramInt1, int paramInt2, long paramLong)
  {
    return paramLong;
  }
}
