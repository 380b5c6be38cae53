/*
 * Routes namespace 2 children by element id: five ids are appended to one shared list, 959 and
 * 1316 each fill a single slot, and any other child goes to the base class.
 */
package unnamed;

import java.util.ArrayList;

public class MultiChildElement4 extends XmlElement3
{

  public ShapeElement9 leading;
  public SlideRecordContainer trailing;
  public java.util.List children;

  public MultiChildElement4(int namespaceId, int elementId)
  {
    super(namespaceId, elementId);
  }

  @Override
  public void attachChild(int namespaceId, int elementId, ChildElement3 child)
  {
    if (namespaceId == 2)
    {
      switch (elementId)
      {
        // The ids 611, 932, 957, 1414 and 1755 all land in the same list, which keeps their order
        // of arrival but not which id each one came from.
        case 611:
          addChild((XmlElement3)child);
          break;
        case 932:
          addChild((XmlElement3)child);
          break;
        case 957:
          addChild((XmlElement3)child);
          break;
        case 959:
          // A later 959 child overwrites an earlier one, so only the last is kept; 1316 behaves
          // the same way.
          setLeading((ShapeElement9)child);
          break;
        case 1316:
          setTrailing((SlideRecordContainer)child);
          break;
        case 1414:
          addChild((XmlElement3)child);
          break;
        case 1755:
          addChild((XmlElement3)child);
          break;
        default:
          super.attachChild(namespaceId, elementId, child);
      }
    }
    else
    {
      super.attachChild(namespaceId, elementId, child);
    }
  }

  public void setLeading(ShapeElement9 leading)
  {
    this.leading = leading;
  }

  public void setTrailing(SlideRecordContainer trailing)
  {
    this.trailing = trailing;
  }

  public void addChild(XmlElement3 childElement)
  {
    // children stays null until the first listed child arrives, so callers must allow for a null
    // list.
    if (this.children == null)
    {
      this.children = new ArrayList();
    }
    this.children.add(childElement);
  }
}
