/*
 * Gathers parsed children: createChild builds an ObjectElement2 for namespace 0 and id 823, and
 * addChild collects those into elements, while every other namespace and id pair is passed to
 * ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * ConstructedValue is an element which collects child elements of id 823 in namespace 0.
 *
 */
public class ConstructedValue extends ElementBase
{
  /**
   * Stays null until the first matching child arrives, so readers must handle null when there were
   * none.
   */
  public List elements;

  public ConstructedValue(final int ns, final int id)
  {
    super(ns, id);
  }

  @Override
  public void attachChild(final int ns, final int id, final ChildElement3 e)
  {
    if (ns == 0)
    {
      switch (id)
      {
        case 823:
          addElement((ObjectElement2) e);
          // The early return stops these children from also being passed to the superclass.
          return;
      }
    }
    super.attachChild(ns, id, e);
  }

  public void addElement(ObjectElement2 el)
  {
    if (elements == null)
    {
      elements = new ArrayList();
    }
    elements.add(el);
  }

  @Override
  public ChildElement3 createChild(int namespace, int id)
  {
    if (namespace == 0)
    {
      switch (id)
      {
        case 823:
          return new ObjectElement2(namespace, id);
      }
    }
    return super.createChild(namespace, id);
  }
}
