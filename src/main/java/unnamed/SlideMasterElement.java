/*
 * The slide master (p:sldMaster, element 1726): its common slide data (cSld, with the background
 * and the shape tree) and its text styles (txStyles: title, body and other text). Other children
 * go to the base class.
 */
package unnamed;

public class SlideMasterElement extends XmlElement3 {
  public WorksheetElement2 commonSlide;
  public ShapeContainer2 textStyles;

  public SlideMasterElement(int id, int index) {
    super(id, index);
  }

  @Override
  public void attachChild(int id, int index, ChildElement3 element) {
    if (id == 24 && index == 416) {
      commonSlide = (WorksheetElement2) element;
      return;
    }
    if (id == 24 && index == 1978) {
      textStyles = (ShapeContainer2) element;
      return;
    }
    super.attachChild(id, index, element);
  }
}
