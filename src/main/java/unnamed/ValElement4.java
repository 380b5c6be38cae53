/*
 * Stores a Direction parsed from the element's val attribute and otherwise behaves as XmlElement3,
 * passing children through unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValElement4 extends XmlElement3 {

  public Direction styleVal = null;

  public ValElement4(final int namespaceURI, final int localName) {
    super(namespaceURI, localName);
  }

  public void setStyleVal(final Direction styleVal) {
    this.styleVal = styleVal;
  }

  @Override
  public void addChild(final int namespaceURI, final int localName, final ChildElement3 obj) {
    super.addChild(namespaceURI, localName, obj);
  }

  @Override
  public void startElement(final String namespaceUri, final String localName, final String name, final Attributes attributes) {
    String buff;
    // This single-argument SAX lookup matches by qualified name, so only an attribute written
    // exactly as val, with no prefix, is found.
    buff = attributes.getValue("val");
    if ( buff != null ) { setStyleVal(Direction.fromValue(buff)); }
    super.startElement(namespaceUri, localName, name, attributes);
  }
}
