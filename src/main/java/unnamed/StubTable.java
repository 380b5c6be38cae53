package unnamed;

/**
 * A record of type 115 that has no usable operation.
 */
public class StubTable extends BaseRecord
{
  StubTable()
  {
    super((byte) 115);
  }

  @Override
  public int unsupported()
  {
    // Always throws.
    throw new UnsupportedOperationException();
  }
}
