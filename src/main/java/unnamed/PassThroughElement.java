/*
 * Adds no handling of its own; every child is passed to the base class.
 */
package unnamed;

public class PassThroughElement extends ElementBase
{
  public PassThroughElement(int major, int minor)
  {
    super(major, minor);
  }

  @Override
  public void attachChild(int major, int minor, ChildElement3 element)
  {
    super.attachChild(major, minor, element);
  }
}
