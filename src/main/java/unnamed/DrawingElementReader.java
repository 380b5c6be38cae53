/*
 * Parser element that keeps the last child seen for each of five namespace-24 tags in its own
 * field, replacing any earlier one. Children with other namespaces or tags go to the inherited
 * attachChild.
 */
package unnamed;

public class DrawingElementReader extends XmlElement3
{
  public BoolPropertyElement boolProperty;
  public Element3 element;
  public FloatAttributeHandler floatAttribute;
  public FallbackElement82 drawingChild;
  public ValElement2 valElement;

  public DrawingElementReader(int namespace, int tag)
  {
    super(namespace, tag);
  }

  @Override
  public void attachChild(int namespace, int tag, ChildElement3 child)
  {
    switch (namespace)
    {
    default:
      break;
    case 24:
      switch (tag)
      {
      default:
        break;
      case 1795:
        setValElement((ValElement2)child);
        return;
      case 500:
        setElement((Element3)child);
        return;
      case 878:
        setFloatAttribute((FloatAttributeHandler)child);
        return;
      case 367:
        setBoolProperty((BoolPropertyElement)child);
        return;
      case 1049:
        setDrawingChild((FallbackElement82)child);
        return;
      }
    }
    // Also reached for unmatched tags in namespace 24, because the inner default only breaks out
    // of the switch.
    super.attachChild(namespace, tag, child);
  }

  public void setValElement(ValElement2 valElement)
  {
    this.valElement = valElement;
  }

  public void setBoolProperty(BoolPropertyElement boolProperty)
  {
    this.boolProperty = boolProperty;
  }

  public void setFloatAttribute(FloatAttributeHandler floatAttribute)
  {
    this.floatAttribute = floatAttribute;
  }

  public void setDrawingChild(FallbackElement82 drawingChild)
  {
    this.drawingChild = drawingChild;
  }

  public void setElement(Element3 element)
  {
    this.element = element;
  }
}
