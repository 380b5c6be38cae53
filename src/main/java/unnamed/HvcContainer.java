package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HvcContainer extends TypedChildHost
{

  public List items;

  public HvcContainer(int i, int j)
  {
    super(i, j);
  }

  @Override
  public void attachChild(int i, int j, ChildElement3 node)
  {
    switch (i)
    {
    case 35:
      switch (j)
      {
      case 887:
        addItem((IdAttributeElement)node);
        return;
      }
    }
    super.attachChild(i, j, node);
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
  public ChildElement3 createChild(int i, int j)
  {
    switch (i)
    {
    case 35:
      switch (j)
      {
      case 887:
        return new IdAttributeElement(i, j);
      }
    }
    return super.createChild(i, j);
  }
}
