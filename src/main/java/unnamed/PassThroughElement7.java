/*
 * Element handler that adds nothing of its own: every child is passed unchanged to ElementBase's
 * handling.
 */
package unnamed;

public class PassThroughElement7
  extends ElementBase
{
  public PassThroughElement7(int namespace, int elementId)
  {
    super(namespace, elementId);
  }
  
  @Override
  public void attachChild(int namespace, int elementId, ChildElement3 ch)
  {
    super.attachChild(namespace, elementId, ch);
  }
}
