/*
 * Reads an unqualified val attribute of a SAX-parsed element as an integer font size, then passes
 * the event to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FontSizeElement extends XmlElement3 {
  // ATTRIBUTES
  /** Attribute <i>val</i>*/
  public int fontSize;
  // CONSTRUCTORS
  public FontSizeElement(int namespaceId, int nameId) {
    super(namespaceId, nameId);
  }
  // GETTERS/SETTERS
  /** Attribute <i>val</i> */
  public void setFontSize(int fontSize) {
    this.fontSize = fontSize;
  }
  // METHODS
  @Override
  public void attachChild(int namespaceId, int nameId, ChildElement3 e) {
    super.attachChild(namespaceId, nameId, e);
  }
  @Override
  public void startElement(String u, String l, String q,
                                Attributes atts)
  {
    String s;
    // getValue with a single string matches by qualified name. A non-numeric value makes
    // Integer.parseInt throw NumberFormatException out of startElement before the superclass is
    // called.
    if (null != (s = atts.getValue("val")) )
      setFontSize(Integer.parseInt(s));
    super.startElement(u,l,q,atts);
  }
}
