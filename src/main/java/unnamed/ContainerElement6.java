/*
 * Element node that sorts children with uri code 1 by tag. Four tags fill the single properties,
 * header, section and theme slots, four go to auxChildren, and the other listed tags go to
 * children, each list in arrival order. Unlisted uri or tag values go to ElementBase.addElement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContainerElement6 extends ElementBase {
  public List children;
  public ChartFormatHandler header;
  public GroupRangeElement theme;
  public BodyProperties section;
  public ChildList properties;
  public List auxChildren;

  public ContainerElement6(int uri, int tag) {
    super(uri, tag);
  }

  public void addChild(ElementBase node) {
    // Both lists are created on the first add, so they stay null for an element with no such
    // children.
    if (children == null) {
      children = new ArrayList();
    }
    children.add(node);
  }

  public void addAuxChild(ElementBase node) {
    if (auxChildren == null) {
      auxChildren = new ArrayList();
    }
    auxChildren.add(node);
  }

  @Override
  public void addElement(int uri, int tag, ChildElement3 content) {
    if (uri == 1) {
      switch (tag) {
        // The single-slot tags replace any earlier value, so a repeated tag keeps the last one;
        // content of another type than the cast makes addElement throw ClassCastException.
        case 824:
          setProperties((ChildList) content);
          return;
        case 620:
          setHeader((ChartFormatHandler) content);
          return;
        // Tags 2021, 638, 1656 and 443 go to auxChildren; the remaining addChild tags share one
        // children list and keep their relative order.
        case 2021:
          addAuxChild((ElementBase) content);
          return;
        case 260:
          addChild((ElementBase) content);
          return;
        case 1625:
          addChild((ElementBase) content);
          return;
        case 749:
          addChild((ElementBase) content);
          return;
        case 638:
          addAuxChild((ElementBase) content);
          return;
        case 1421:
          addChild((ElementBase) content);
          return;
        case 1121:
          addChild((ElementBase) content);
          return;
        case 1518:
          addChild((ElementBase) content);
          return;
        case 261:
          addChild((ElementBase) content);
          return;
        case 1422:
          addChild((ElementBase) content);
          return;
        case 1120:
          addChild((ElementBase) content);
          return;
        case 399:
          addChild((ElementBase) content);
          return;
        case 1760:
          setSection((BodyProperties) content);
          return;
        case 1840:
          addChild((ElementBase) content);
          return;
        case 309:
          addChild((ElementBase) content);
          return;
        case 1336:
          addChild((ElementBase) content);
          return;
        case 1787:
          addChild((ElementBase) content);
          return;
        case 308:
          addChild((ElementBase) content);
          return;
        case 1091:
          setTheme((GroupRangeElement) content);
          return;
        case 1656:
          addAuxChild((ElementBase) content);
          return;
        case 1839:
          addChild((ElementBase) content);
          return;
        case 443:
          addAuxChild((ElementBase) content);
          return;
        // Unmatched tags leave the switch so the superclass handles them.
        default:
          break;
      }
    }
    super.addElement(uri, tag, content);
  }

  public void setProperties(ChildList props) {
    this.properties = props;
  }

  public void setHeader(ChartFormatHandler header) {
    this.header = header;
  }

  public void setSection(BodyProperties section) {
    this.section = section;
  }

  public void setTheme(GroupRangeElement theme) {
    this.theme = theme;
  }
}
