/*
 * An element that wraps its plain val attribute in a new OptionalBoolean and then passes the start
 * tag on to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ColorElement extends ElementBase {
  public OptionalBoolean color;
  
  public ColorElement(int paramInt1, int paramInt2) {
    super(paramInt1, paramInt2);
  }
  
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChildElement) {
    super.attachChild(paramInt1, paramInt2, paramChildElement);
  }
  
  public void setColor(OptionalBoolean paramPatternMatrixReferenceElement) {
    this.color = paramPatternMatrixReferenceElement;
  }
  
  public void startElement(String uri, String localName, String qName, Attributes attributes) {
    String str;
    // A missing val leaves color as it was, so it stays null on a new element.
    if ((str = attributes.getValue("val")) != null)
      setColor(new OptionalBoolean(str)); 
    super.startElement(uri, localName, qName, attributes);
  }
}
