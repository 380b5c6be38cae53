/*
 * Gathers the parsed children of a shape container. Under prefix 24, three type codes fill single
 * fields (text body, shape properties, line style), six other codes are appended to the children
 * list, and everything else goes to the XmlElement3 parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapeContainer5 extends XmlElement3 {

  public ModElement textBody;
  public Styles shapeProperties;
  /**
   * Raw list, created on the first added child, so it stays null if none arrives.
   */
  public List children;
  public ContentElement3 lineStyle;

  public ShapeContainer5(int type, int ver) {
    super(type, ver);
  }

  @Override
  public void parseChild(int empPrefix, int type, ChildElement3 child) {
    // A second child for a single field replaces the first, while list entries keep arrival order.
    // A child of the wrong class makes the cast throw ClassCastException.
    if (empPrefix == 24) {
      switch (type) {
        case 824:
          setTextBody((ModElement) child);
          return;
        case 932:
          addChild((XmlElement3) child);
          return;
        case 959:
          setShapeProperties((Styles) child);
          return;
        case 1316:
          setLineStyle((ContentElement3) child);
          return;
        case 1414:
          addChild((XmlElement3) child);
          return;
        case 611:
          addChild((XmlElement3) child);
          return;
        case 1755:
          addChild((XmlElement3) child);
          return;
        case 957:
          addChild((XmlElement3) child);
          return;
        case 555:
          addChild((XmlElement3) child);
          return;
      }
    }

    super.parseChild(empPrefix, type, child);
  }

  public void setLineStyle(ContentElement3 parsedChild) {
    this.lineStyle = parsedChild;
  }

  public void setTextBody(ModElement parsedChild) {
    this.textBody = parsedChild;
  }

  public void setShapeProperties(Styles parsedChild) {
    this.shapeProperties = parsedChild;
  }

  public void addChild(XmlElement3 parsedChild) {
    if (children == null) {
      children = new ArrayList();
    }
    children.add(parsedChild);
  }

}
