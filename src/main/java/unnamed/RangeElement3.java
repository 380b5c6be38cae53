/*
 * Element handler that keeps four edge values read from its start tag's attributes and leaves all
 * child handling to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RangeElement3
  extends ElementBase
{
  public String right;
  public String top;
  public String bottom;
  public String left;
  
  public RangeElement3(int namespace, int elementId)
  {
    super(namespace, elementId);
  }
  
  public void setLeft(String value)
  {
    this.left = value;
  }
  
  public void setTop(String value)
  {
    this.top = value;
  }
  
  @Override
  public void attachChild(int namespace, int elementId, ChildElement3 child)
  {
    super.attachChild(namespace, elementId, child);
  }
  
  public void setBottom(String value)
  {
    this.bottom = value;
  }
  
  public void setRight(String value)
  {
    this.right = value;
  }
  
  @Override
  public void startElement(String uri, String localName, String name, Attributes atts)
  {
    // Attributes b, l, r and t fill bottom, left, right and top as raw strings with no parsing; an
    // absent attribute leaves its field as it was, which is null on a fresh instance.
    String s = atts.getValue("b");
    if (s != null) {
      setBottom(s);
    }
    s = atts.getValue("l");
    if (s != null) {
      setLeft(s);
    }
    s = atts.getValue("r");
    if (s != null) {
      setRight(s);
    }
    s = atts.getValue("t");
    if (s != null) {
      setTop(s);
    }
    super.startElement(uri, localName, name, atts);
  }
}
