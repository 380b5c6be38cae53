/*
 * Collects child elements with ids 212 and 213 in namespace 0 into one list, in the order they are
 * attached; any other child goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildList3 extends XmlElement3
{
  public ChildList3(int ns, int elementId)
  {
    super(ns, elementId);
  }
  public List children;
  public void addChild(XmlElement3 cell)
  {
    if(children==null) children = new ArrayList();
    children.add(cell);
  }
  @Override
  public void attachChild(int ns, int elementId, ChildElement3 child)
  {
    if(ns==0)
      switch(elementId)
      {
        case 213 : addChild((XmlElement3)child); return;
        case 212 : addChild((XmlElement3)child); return;
      }
    super.attachChild(ns, elementId, child);
  }
}
