/*
 * Record of type byte 113 whose header and body are both the inherited defaultKey.
 */
package unnamed;

public class EmptyFrame
  extends BaseRecord2
{
  public EmptyFrame()
  {
    super((byte)113);
  }
  
  @Override
  protected byte[] buildHeader()
  {
    return defaultKey;
  }
  
  @Override
  protected byte[] buildBody()
  {
    return defaultKey;
  }
}
