package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

@SuppressWarnings("all")
public class PageSizeElement extends XmlElement3 {

  public Measurement pageWidth = null;
  public Measurement pageHeight = null;
  public BigInteger orientationCode = null;
  public PageOrientation2 orientation = null;



  public PageSizeElement(final int namespaceURI, final int localName) {
    super(namespaceURI, localName);
  }

  public void setPageHeight(final Measurement pageHeight) {
    this.pageHeight = pageHeight;
  }
  public void setPageWidth(final Measurement pageWidth) {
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
    // Every attribute is optional, and an absent one leaves its field null.
    String attrValue;
    attrValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "code");
    // The code is kept as a BigInteger, so large values are kept whole.
    if ( attrValue != null ) { setOrientationCode(parseBigInteger(attrValue)); }
    attrValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "h");
    if ( attrValue != null ) { setPageHeight(new Measurement(attrValue)); }
    attrValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "orient");
    if ( attrValue != null ) { setOrientation(PageOrientation2.fromString(attrValue)); }
    attrValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w");
    if ( attrValue != null ) { setPageWidth(new Measurement(attrValue)); }
    // The parent runs after the fields are set.
    super.startElement(namespaceUri, localName, name, attributes);
  }
}
