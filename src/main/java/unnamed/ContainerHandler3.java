/*
 * Collects the parsed children of a container element in namespace 35 into fields. attachChild
 * routes each finished child by element id into a title, subtitle, text body, shape properties or
 * an ordered child list. createChild builds the title element object itself. Ids it does not
 * handle go to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContainerHandler3 extends XmlElement3
{
  public ShapeProperties shapeProps;
  public List children;
  public LinkedNode textBody;
  public WmlValueElement titleText;
  public WmlValueElement subtitleText;

  public ContainerHandler3(int name, int element)
  {
    super(name, element);
  }

  @Override
  public void attachChild(int name, int element, ChildElement3 content)
  {
    switch (name)
    {
      case 35:
        // An element id not listed here falls out of the inner switch into default, so it still
        // reaches the superclass.
        switch (element)
        {
          case 1937:
            setSubtitleText((WmlValueElement)content);
            return;
          case 907:
            // Ids 907 and 910 both land in the same list, kept in the order they are attached.
            addChild((XmlElement3)content);
            return;
          case 910:
            addChild((XmlElement3)content);
            return;
          case 1848:
            setTitleText((WmlValueElement)content);
            return;
          case 911:
            setTextBody((LinkedNode)content);
            return;
          case 908:
            setShapeProps((ShapeProperties)content);
            return;
        }
      default:
        super.attachChild(name, element, content);
    }
  }

  public void setTitleText(WmlValueElement titleText)
  {
    this.titleText = titleText;
  }

  public void setTextBody(LinkedNode textBody)
  {
    this.textBody = textBody;
  }

  public void setShapeProps(ShapeProperties shapeProps)
  {
    this.shapeProps = shapeProps;
  }

  public void addChild(XmlElement3 content)
  {
    // The list is created on first use, so children stays null when no 907 or 910 child was seen.
    if (this.children == null)
    {
      this.children = new ArrayList();
    }
    this.children.add(content);
  }

  @Override
  public ChildElement3 createChild(int name, int element)
  {
    ChildElement3 result = null;
    switch (name)
    {
      case 35:
        switch (element)
        {
          case 1848:
            result = new WmlValueElement(name, element);
        }
    }
    if (result == null)
    {
      // Every id except 1848 in namespace 35 gets its object from the superclass.
      result = super.createChild(name, element);
    }
    return result;
  }

  public void setSubtitleText(WmlValueElement subtitleText)
  {
    this.subtitleText = subtitleText;
  }
}
