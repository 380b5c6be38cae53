/*
 * Element node that records the "id" attribute of its start tag, read in the relationships
 * namespace, and otherwise behaves as BorderElement.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelationshipElement6 extends BorderElement {
  public String id;

  public RelationshipElement6(int uri, int tag) {
    super(uri, tag);
  }

  @Override
  public void addElement(int uri, int tag, ChildElement3 content) {
    super.addElement(uri, tag, content);
  }

  public void setId(String id) {
    this.id = id;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) {
    String text = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
    // A missing attribute leaves id unchanged; the superclass start handling always runs
    // afterwards.
    if (text != null) {
      setId(text);
    }
    super.startElement(uri, localName, qName, atts);
  }
}
