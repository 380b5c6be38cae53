/*
 * Element handler that stores the id attribute from the relationships namespace in a public field.
 * Children go to the base class unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelationshipIdElement4 extends ElementBase {
  public String id;

  public RelationshipIdElement4(int ns, int tag) {
    super(ns, tag);
  }

  @Override
  public void attachChild(int ns, int tag, ChildElement3 elem) {
    super.attachChild(ns, tag, elem);
  }

  @Override
  public void startElement(String ns, String loc, String name, Attributes att) {
    // Only the namespace-qualified id is read, so a plain id attribute with no namespace leaves
    // the field untouched.
    String tv = att.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
    if (tv != null)
      setId(tv);
    super.startElement(ns, loc, name, att);
  }

  public void setId(String id) {
    this.id = id;
  }
}
