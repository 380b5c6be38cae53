/*
 * Holds a page size element's width, height, orientation code and orientation, all filled from
 * attributes when the element starts. Child nodes pass unchanged to XmlElement3.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

@SuppressWarnings("all")
public class PageSizeElement extends XmlElement3 {

  /**
   * Each field stays null until startElement finds the matching attribute. A later startElement on
   * the same object overwrites only the attributes it finds.
   */
  public Measure2 pageWidth = null;
  public Measure2 pageHeight = null;
  public BigInteger orientationCode = null;
  public PageOrientation2 orientation = null;



  public PageSizeElement(final int namespaceURI, final int localName) {
    super(namespaceURI, localName);
  }

  public void setPageHeight(final Measure2 pageHeight) {
    this.pageHeight = pageHeight;
  }
  public void setPageWidth(final Measure2 pageWidth) {
    this.pageWidth = pageWidth;
  }

  public void setOrientationCode(final BigInteger orientationCode) {
    this.orientationCode = orientationCode;
  }

  public void setOrientation(final PageOrientation2 orientation) {
    this.orientation = orientation;
  }

  @Override
  public void addChild(final int namespaceURI, final int localName, final ChildElement3 obj) {
    super.addChild(namespaceURI, localName, obj);
  }

  @Override
  public void startElement(final String namespaceUri, final String localName, final String name, final Attributes attributes) {
    // Each attribute is looked up by namespace and local name and converted only when present:
    // code through parseBigInteger, h and w through Measure2, and orient through
    // PageOrientation2.fromString. All four fields are set before super.startElement runs, so they
    // are already filled when the base handling continues.
    String attrValue;
    attrValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "code");
    if ( attrValue != null ) { setOrientationCode(parseBigInteger(attrValue)); }
    attrValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "h");
    if ( attrValue != null ) { setPageHeight(new Measure2(attrValue)); }
    attrValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "orient");
    if ( attrValue != null ) { setOrientation(PageOrientation2.fromString(attrValue)); }
    attrValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w");
    if ( attrValue != null ) { setPageWidth(new Measure2(attrValue)); }
    super.startElement(namespaceUri, localName, name, attributes);
  }
}
