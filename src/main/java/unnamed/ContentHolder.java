/*
 * Element that stores a child of namespace 19 and type 2030 as its content and passes every other
 * child to the base class.
 */
package unnamed;

public class ContentHolder extends ElementBase {

  public ContentHolder(int namespace, int elementType) {
    super(namespace, elementType);
  }

  @Override
  public void attachChild(int namespace, int elemType, ChildElement3 child) {
    switch (namespace) {
      case 19:
        switch (elemType) {
          case 2030:
            setContent((SubContent) child);
            return;
          default:
            break;
        }
        break;
      default:
        break;
    }
    super.attachChild(namespace, elemType, child);
  }

  /**
   * Holds only the most recently attached such child; it stays null until one arrives.
   */
  public SubContent content;

  public void setContent(SubContent content) {
    this.content = content;
  }

}
