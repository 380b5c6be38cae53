/*
 * Element handler that keeps its uri attribute and the most recent child element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class UriReferenceElement extends ElementBase {
  public Object data;

  public String uri;

  public UriReferenceElement(int ns, int tag) {
    super(ns, tag);
  }

  @Override
  public void attachChild(int ns, int tag, ChildElement3 elem) {
    setData(elem);
  }

  @Override
  public void startElement(String ns, String loc, String name, Attributes att) {
    String tv = att.getValue("uri");
    if (tv != null)
      setUri(tv);
    super.startElement(ns, loc, name, att);
  }

  public void setData(Object data) {
    this.data = data;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }
}
