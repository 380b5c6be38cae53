/*
 * Collects the child elements of a parsed container element. Child codes reported while the parser
 * state is 7 are sorted into a general child list, a single grpSpPr or a single nvGrpSpPr. Every other
 * state or code is passed to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SheetGroupShapeElement extends ElementBase {

  /**
   * Stays null until the first child arrives; addChild creates the list when needed.
   */
  public List children;
  public SectionElement4 grpSpPr;
  public DrawingElement nvGrpSpPr;

  public SheetGroupShapeElement(final int id, final int uid) {
    super(id, uid);
  }

  public void setNvGrpSpPr(final DrawingElement nvGrpSpPr) {
    this.nvGrpSpPr = nvGrpSpPr;
  }

  public void setGrpSpPr(final SectionElement4 grpSpPr) {
    this.grpSpPr = grpSpPr;
  }

  public void addChild(final XmlElement3 ceh) {
    if (this.children == null) {
      this.children = new ArrayList();
    }
    this.children.add(ceh);
  }

  @Override
  public void attachChild(final int state, final int ch, final ChildElement3 ceh) {
    switch (state) {
      case 7:
        switch (ch) {
          default: {
            break;
          }
          case 932: {
            addChild((XmlElement3) ceh);
            return;
          }
          case 1755: {
            addChild((XmlElement3) ceh);
            return;
          }
          case 957: {
            addChild((XmlElement3) ceh);
            return;
          }
          case 959: {
            setGrpSpPr((SectionElement4) ceh);
            return;
          }
          case 1414: {
            addChild((XmlElement3) ceh);
            return;
          }
          case 611: {
            addChild((XmlElement3) ceh);
            return;
          }
          case 1316: {
            setNvGrpSpPr((DrawingElement) ceh);
            return;
          }
        }
    }
    super.attachChild(state, ch, ceh);
  }
}
