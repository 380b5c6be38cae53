/*
 * Parser element with no behavior of its own; handleChild only forwards to the superclass.
 */
package unnamed;

public class OutlineData extends XmlElement3
{
  public OutlineData(int namespace, int tag)
  {
    super(namespace, tag);
  }

  @Override
  public void handleChild(int namespace, int tag, ChildElement3 child)
  {
    super.handleChild(namespace, tag, child);
  }
}
