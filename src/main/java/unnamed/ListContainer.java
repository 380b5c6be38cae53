/*
 * Builds an ordered list of child elements: createChild makes the element object for a child type,
 * and attachChild later appends it to children. Under protocol 28, four type ids get a dedicated
 * class and the rest come from ElementBase. Seven type ids are appended, all to the same list in
 * arrival order, while other ids go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Container that holds a list of child elements
 */
public class ListContainer extends ElementBase {
  public List children;

  public ListContainer(int protocolId, int typeId) {
    super(protocolId, typeId);
  }

  @Override
  public void attachChild(int protocolId, int typeId, ChildElement3 element) {
    switch(protocolId)
    {
      case 28:
        switch(typeId)
        {
          case 294:
            {
              addChild((ElementBase)element);
              return;
            }
          case 614:
            {
              addChild((ElementBase)element);
              return;
            }
          case 766:
            {
              addChild((ElementBase)element);
              return;
            }
          case 1175:
            {
              addChild((ElementBase)element);
              return;
            }
          case 1254:
            {
              addChild((ElementBase)element);
              return;
            }
          case 1603:
            {
              addChild((ElementBase)element);
              return;
            }
          case 2085:
            {
              addChild((ElementBase)element);
              return;
            }
        }
      default:
        {
          super.attachChild(protocolId, typeId, element);
        }
    }
  }

  /**
   * @param protocolId_
   * @param typeId_
   * @return The element created for the given child type
   */
  @Override
  public ChildElement3 createChild(int protocolId_, int typeId_) {
    // Types 766, 614 and 1175 are appended by attachChild but have no case here, so their elements
    // come from super.createChild, as do those of all other protocols.
    switch(protocolId_)
    {
      case 28:
        switch(typeId_)
        {
          case 294:
            {
              return new AttributeElement(protocolId_, typeId_);
            }
          case 1254:
            {
              return new ListChildElement(protocolId_, typeId_);
            }
          case 1603:
            {
              return new ListMemberElement(protocolId_, typeId_);
            }
          case 2085:
            {
              return new ListPartElement(protocolId_, typeId_);
            }
        }
    }
    return super.createChild(protocolId_, typeId_);
  }

  public void addChild(ElementBase child) {
    if (children == null)
    {
      children = new ArrayList();
    }
    children.add(child);
  }

}
