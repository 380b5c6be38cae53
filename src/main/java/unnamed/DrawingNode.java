/*
 * Element node that stores a child with uri code 16 and tag 577 as its drawing, replacing any
 * earlier one; every other child goes to ElementBase.addElement.
 */
package unnamed;

public class DrawingNode extends ElementBase {
  public GroupedStyleElement drawing;

  public DrawingNode(int uri, int tag) {
    super(uri, tag);
  }

  @Override
  public void addElement(int uri, int tag, ChildElement3 content) {
    if (uri == 16) {
      switch (tag) {
        case 577:
          setDrawing((GroupedStyleElement) content);
          return;
        default:
          break;
      }
    }
    super.addElement(uri, tag, content);
  }

  public void setDrawing(GroupedStyleElement drawing) {
    this.drawing = drawing;
  }
}
