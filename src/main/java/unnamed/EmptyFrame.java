package unnamed;

/**
 * Record with type byte 113 that writes no header and no footer.
 */
public class EmptyFrame
  extends BinaryRecord
{
  public EmptyFrame()
  {
    super((byte)113);
  }
  
  /**
   * Returning null here stands for "no header bytes".
   */
  @Override
  protected byte[] getHeader()
  {
    return null;
  }
  
  @Override
  protected byte[] getFooter()
  {
    return null;
  }
}
