/*
 * An XML element node that adds no fields or attribute handling and hands every child straight to
 * XmlElement3's addChild.
 */
package unnamed;

public class GenericElement2 extends XmlElement3 {

  public GenericElement2(final int namespaceURI, final int localName) {
    super(namespaceURI, localName);
  }

  @Override
  public void addChild(final int namespaceURI, final int localName, final ChildElement3 obj) {
    super.addChild(namespaceURI, localName, obj);
  }
}
