/*
 * Record of type 115; getTailLength always throws UnsupportedOperationException.
 */
package unnamed;

public class StubTable extends TypedRecord
{
  StubTable()
  {
    super((byte) 115);
  }

  @Override
  public int getTailLength()
  {
    throw new UnsupportedOperationException();
  }
}
