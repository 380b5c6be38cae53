/*
 * Element with no state of its own; every child goes straight to ElementBase.handleChild
 * unchanged.
 */
package unnamed;

public class PassThroughElement2
extends ElementBase
{
  public PassThroughElement2(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  @Override
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChild)
  {
    super.attachChild(paramInt1, paramInt2, paramChild);
  }
}
