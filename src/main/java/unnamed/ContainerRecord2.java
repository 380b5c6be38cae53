package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A container record that collects child records of the accepted types.
 */
public class ContainerRecord2
  extends XmlElement3
{

  public ContainerRecord2(int tag, int size)
  {
    super(tag, size);
  }

  public void addChild(XmlElement3 aNode)
  {
    if (children == null)
      children = new ArrayList();
    children.add(aNode);
  }

  /** 
   * Collects children of the accepted types; all others go to the superclass.
   */
  @Override
  public void attachChild(
    int options, 
    int type, 
    ChildElement3 child)
  {
    switch (options)
    {
      case 8:
        switch (type)
        {
          case 241:
            addChild((XmlElement3)child);
            return;
          case 1040:
            addChild((XmlElement3)child);
            return;
        }
        break;
    }
    super.attachChild(options, type, child);
  }
  //--------------------------------------------------------------------------
  /** Child records */
  public List children;
}
