/*
 * Element handler with no attributes or children of its own; readChild passes every child to
 * ElementBase.
 */
package unnamed;

public class CustomShowListPart extends ElementBase
{
  public CustomShowListPart(int depth, int indent)
  {
    super(depth, indent);
  }


  @Override
  public void readChild(int depth, int tagId, ChildElement3 container)
  {
    super.readChild(depth, tagId, container);
  }

}
