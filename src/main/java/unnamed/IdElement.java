/*
 * An XML element that parses its id attribute into a long when it starts. Children go unchanged to
 * the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IdElement extends XmlElement3 {
  /**
   * Keeps the default 0 when the element has no id attribute.
   */
  public long id;

  public IdElement(int tag, int code)
  {
    super(tag, code);
  }
  
  @Override
  public void attachChild(int tag, int code, ChildElement3 obj)
  {
  	super.attachChild(tag, code, obj);
  }

  public void setId(long id) {
    this.id = id;
  }
  
  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts)
  {
    String tmp;

    tmp = atts.getValue("id");
    // A non-numeric id throws NumberFormatException, and super.startElement is then skipped.
    if (tmp != null) this.setId(Long.parseLong(tmp));
    
    super.startElement(uri, localName, qName, atts);
  }
}
