/*
 * Adds no handling of its own: every child goes unchanged to ElementBase.addChild.
 */
package unnamed;

public class PassThroughElement5
  extends ElementBase
{

  public PassThroughElement5(int elementId, int nsId)
  {
    super(elementId, nsId);
  }

  @Override
  public void attachChild(int elementid, int nsId, ChildElement3 simpleelement)
  {
    super.attachChild(elementid, nsId, simpleelement);  
  }
}
