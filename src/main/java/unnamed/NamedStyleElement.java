/*
 * Reads the group and uniqueName attributes of a SAX-parsed element. group is converted through
 * BooleanParser and uniqueName is kept as-is. The event then passes to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedStyleElement extends XmlElement3 {
  // ATTRIBUTES
  /** Attribute <i>group</i>*/
  public Boolean group;
  /** Attribute <i>uniqueName</i>*/
  public String uniqueName;
  // CONSTRUCTORS
  public NamedStyleElement(int schemaId, int year) {
    super(schemaId, year);
  }
  // GETTERS/SETTERS
  /** Attribute <i>group</i> */
  public void setGroup(Boolean group) {
    this.group = group;
  }
  /** Attribute <i>uniqueName</i> */
  public void setUniqueName(String uniqueName) {
    this.uniqueName = uniqueName;
  }
  // METHODS
  @Override
  public void attachChild(int urn, int sid, ChildElement3 e) {
    super.attachChild(urn, sid, e);
  }
  @Override
  public void startElement(String u, String l, String q,
                                Attributes atts)
  {
    String s;
    // Both lookups go by qualified name, so a prefixed form such as x:group does not match. A
    // missing attribute leaves its field unchanged.
    if (null != (s = atts.getValue("group")) )
      setGroup(BooleanParser.valueOf(s));
    if (null != (s = atts.getValue("uniqueName")) )
      setUniqueName(s);
    super.startElement(u,l,q,atts);
  }
}
