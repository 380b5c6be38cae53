package unnamed;

/**
 * Adds no handling of its own; every child goes to ElementBase unchanged.
 */
public class PassThroughElement extends ElementBase
{
  public PassThroughElement(int major, int minor)
  {
    super(major, minor);
  }

  @Override
  public void handleChild(int major, int minor, ChildElement3 element)
  {
    super.handleChild(major, minor, element);
  }
}
