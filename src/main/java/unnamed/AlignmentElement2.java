/*
 * Stores the val attribute of a SAX-parsed element as a VerticalAlignment2 in startElement, then
 * hands the same event on to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AlignmentElement2 extends XmlElement3 {
  // ATTRIBUTES
  public VerticalAlignment2 alignment;
  // CONSTRUCTORS
  public AlignmentElement2(int schemaId, int year) {
    super(schemaId, year);
  }
  // GETTERS/SETTERS
  /** <i>val</i> attribute. */
  public void setAlignment(VerticalAlignment2 alignment) {
    this.alignment = alignment;
  }
  // METHODS
  @Override
  public void addChild(int urn, int sid, ChildElement3 e) {
    super.addChild(urn, sid, e);
  }
  @Override
  public void startElement(String uri, String localName, String qName,
                                Attributes attributes)
  {
    String s;
    // Looks up val only under the WordprocessingML main namespace URI, so an unqualified val is
    // not read. A missing attribute leaves alignment as it was.
    if (null != (s = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val")) )
      setAlignment(VerticalAlignment2.fromValue(s));
    super.startElement(uri,localName,qName,attributes);
  }
}
