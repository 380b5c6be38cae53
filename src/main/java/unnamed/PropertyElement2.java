/*
 * Element node that takes its name, uri and value from attributes of its start tag and hands every
 * child to ElementBase unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PropertyElement2 extends ElementBase {
  public String value;
  public String name;
  public String uri;

  public PropertyElement2(int uri, int tag) {
    super(uri, tag);
  }

  @Override
  public void addElement(int uri, int tag, ChildElement3 content) {
    super.addElement(uri, tag, content);
  }

  public void setValue(String value) {
    this.value = value;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) {
    // Attributes are read in the wordprocessingml namespace, and "val" fills value. Each field is
    // set only when its attribute is present, so absent ones keep their earlier values, and the
    // superclass still sees the start tag afterwards.
    String text = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
    if (text != null) {
      setName(text);
    }
    text = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "uri");
    if (text != null) {
      setUri(text);
    }
    text = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
    if (text != null) {
      setValue(text);
    }
    super.startElement(uri, localName, qName, atts);
  }

  public void setUri(String uri) {
    this.uri = uri;
  }
}
