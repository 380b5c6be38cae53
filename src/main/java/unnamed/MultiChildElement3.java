/*
 * XML element with four single-valued child slots, filled from namespace-0 children of types 854,
 * 1901, 858 and 447, each cast to its slot's type. Other children go to the superclass.
 */
package unnamed;

public class MultiChildElement3 extends XmlElement3 {
  public ResourceElement resourceElement;
  public ChartElementHandler chartElement;
  public ShapeProperties3 shapeProperties;
  public ChildElement childElement;
  
  public MultiChildElement3(int ns, int type) {
    super(ns, type);
  }

  @Override
  public void attachChild(int ns, int type, ChildElement3 me) {
    switch(ns) {
    case 0:
      switch(type) {
      case 854:
        // A repeated child of the same type replaces the earlier one, since each slot holds only
        // the latest.
        this.setShapeProperties(((ShapeProperties3)me));
        return;
      case 1901:
        this.setChartElement(((ChartElementHandler)me));
        return;
      case 858:
        this.setResourceElement(((ResourceElement)me));
        return;
      case 447:
        this.setChildElement(((ChildElement)me));
        return;
      default:
        break;
      }
    // Unmatched namespace-0 types fall through here and reach the superclass attach.
    default:
      break;
    }
    super.attachChild(ns, type, me);
  }

  
  public void setChartElement(ChartElementHandler chartElement) {
    this.chartElement = chartElement;
  }

  
  public void setChildElement(ChildElement childElement) {
    this.childElement = childElement;
  }

  
  public void setShapeProperties(ShapeProperties3 shapeProperties) {
    this.shapeProperties = shapeProperties;
  }

  
  public void setResourceElement(ResourceElement resourceElement) {
    this.resourceElement = resourceElement;
  }
}
