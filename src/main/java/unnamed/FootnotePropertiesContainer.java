/*
 * Builds IdAttributeElement children for namespace 35, name 887, and collects them into a lazily
 * created list. Every other id is passed to the parent class, so createChild and attachChild must
 * match on which ids are handled here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FootnotePropertiesContainer extends TypedChildHost
{

  /**
   * Stays null until the first addItem call, so readers must allow for null when no child arrived.
   */
  public List items;

  public FootnotePropertiesContainer(int i, int j)
  {
    super(i, j);
  }

  @Override
  public void attachChild(int namespaceId, int nameId, ChildElement3 node)
  {
    switch (namespaceId)
    {
    case 35:
      switch (nameId)
      {
      case 887:
        addItem((IdAttributeElement)node);
        return;
      }
    }
    // Inner switch misses fall out here too, e.g. namespace 35 with name 888.
    super.attachChild(namespaceId, nameId, node);
  }

  public void addItem(IdAttributeElement idattributeelement)
  {
    if (items == null)
    {
      items = new ArrayList();
    }
    items.add(idattributeelement);
  }

  @Override
  public ChildElement3 createChild(int namespaceId, int nameId)
  {
    switch (namespaceId)
    {
    case 35:
      switch (nameId)
      {
      case 887:
        return new IdAttributeElement(namespaceId, nameId);
      }
    }
    return super.createChild(namespaceId, nameId);
  }
}
