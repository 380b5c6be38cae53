/*
 * Holds a parsed XML element with a single child slot. The slot is set from the child bound under
 * id 16 at index 577, and other children go to the superclass.
 */
package unnamed;

public class SingleChildElement extends XmlElement3 {
  public MathFractionElement child;
  public SingleChildElement(int id, int index) {
    super(id, index);
  }

  @Override
  public void bindChild(int id, int index, ChildElement3 element) {
    switch (id) {
    case 16:
      switch (index) {
      case 577:
        setChild((MathFractionElement)element);
        return;
      }
    }
    super.bindChild(id, index, element);
  }

  public void setChild(MathFractionElement child) {
    this.child = child;
  }
}
