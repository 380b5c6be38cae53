/*
 * Collects selected child elements into a list; children under namespace 28 with one of fifteen
 * listed ids are kept here, and all others go to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildListElement extends ElementBase
{
  public List children;

  public ChildListElement(int major, int minor)
  {
    super(major, minor);
  }

  @Override
  public void attachChild(int major, int minor, ChildElement3 element)
  {
    // Each listed minor id under major 28 is cast to ElementBase and appended. Example:
    // attachChild(28, 516, e) adds e to children, while attachChild(28, 5, e) or attachChild(1,
    // 516, e) reach super.attachChild.
    switch (major)
    {
      case 28:
        switch (minor)
        {
          case 1982:
            addChild(((ElementBase)element));
            return;

          case 2032:
            addChild(((ElementBase)element));
            return;

          case 1799:
            addChild(((ElementBase)element));
            return;

          case 516:
            addChild(((ElementBase)element));
            return;

          case 1664:
            addChild(((ElementBase)element));
            return;

          case 841:
            addChild(((ElementBase)element));
            return;

          case 541:
            addChild(((ElementBase)element));
            return;

          case 470:
            addChild(((ElementBase)element));
            return;

          case 1848:
            addChild(((ElementBase)element));
            return;

          case 294:
            addChild(((ElementBase)element));
            return;

          case 1360:
            addChild(((ElementBase)element));
            return;

          case 1634:
            addChild(((ElementBase)element));
            return;

          case 825:
            addChild(((ElementBase)element));
            return;

          case 1506:
            addChild(((ElementBase)element));
            return;

          case 1016:
            addChild(((ElementBase)element));
            return;

          // An unlisted minor breaks out of the inner switch and falls into the outer default, so
          // control reaches super.attachChild.
          default:
            break;
        }

      default:
        break;
    }
    super.attachChild(major, minor, element);
  }

  /**
   * children stays null until the first child arrives; the list is created lazily here.
   */
  public void addChild(ElementBase newChild)
  {
    if (children == null)
    {
      children = new ArrayList();
     }
    children.add(newChild);
  }
}
