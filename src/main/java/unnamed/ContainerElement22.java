/*
 * Builds one node of a parsed XML tree and keeps the children that the parser hands to it. Under
 * group 1, code 1485 is stored as the extension, code 1484 is appended to the item list and code
 * 824 is stored as the graphic info. Every other pair is passed to the superclass. createChild
 * makes the ChartItem for code 1484, which is what lets addChildElement safely cast that child.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContainerElement22
  extends XmlElement3
{
  /**
   * Created on the first addItem, so it is null while the element has no items; items keep arrival
   * order and duplicates are kept.
   */
  public List items;
  public ListElement graphicInfo;
  public LongValueElement2 extension;
  
  public ContainerElement22(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  @Override
  public void addChildElement(int paramInt1, int paramInt2, ChildElement3 paramElementNode)
  {
    switch (paramInt1)
    {
    case 1: 
      switch (paramInt2)
      {
      case 1485: 
        // A repeated extension or graphic-info child replaces the earlier one rather than being
        // collected.
        setExtension((LongValueElement2)paramElementNode);
        return;
      case 1484: 
        addItem((ChartItem)paramElementNode);
        return;
      case 824: 
        setGraphicInfo((ListElement)paramElementNode);
        return;
      }
      break;
    }
    // Reached for any group other than 1 and for unlisted codes inside group 1.
    super.addChildElement(paramInt1, paramInt2, paramElementNode);
  }
  
  public void setGraphicInfo(ListElement graphicInfo)
  {
    this.graphicInfo = graphicInfo;
  }
  
  public void addItem(ChartItem p)
  {
    if (items == null) {
      items = new ArrayList();
    }
    items.add(p);
  }
  
  @Override
  public ChildElement3 createChild(int paramInt1, int paramInt2)
  {
    switch (paramInt1)
    {
    case 1: 
      switch (paramInt2)
      {
      case 1484: 
        return new ChartItem(paramInt1, paramInt2);
      }
      break;
    }
    return super.createChild(paramInt1, paramInt2);
  }
  
  public void setExtension(LongValueElement2 extension)
  {
    this.extension = extension;
  }
}
