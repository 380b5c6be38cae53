/*
 * Keeps the child reported at depth 35 with tag 1891 as its target. All other children go to
 * ContainerElement7.
 */
package unnamed;

public class ReferenceHandler extends ContainerElement7
{
  public ElementContainer2 target;

  public ReferenceHandler(int depth, int indent)
  {
    super(depth, indent);
  }


  @Override
  public void readChild(int depth, int tagId, ChildElement3 container)
  {
    if (depth == 35)
    {
      switch (tagId)
      {
        case 1891:
          // The container must be an ElementContainer2 or the cast throws. The matched child is
          // not passed on to the superclass.
          setTarget((ElementContainer2) container);

          return;
        default:
          ;
      }
    }

    super.readChild(depth, tagId, container);
  }

  public void setTarget(ElementContainer2 target)
  {
    this.target = target;
  }
}
