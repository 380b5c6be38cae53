/*
 * A TypedRecord built with type code 117 whose getTailLength always throws.
 */
package unnamed;

public class UnsupportedRecord
  extends TypedRecord
{
  UnsupportedRecord()
  {
    super((byte)117);
  }
  
  @Override
  public int getTailLength()
  {
    throw new UnsupportedOperationException();
  }
}
