/*
 * SAX element handler that copies its how, id, idref and type attributes into fields when the
 * element starts, converting how and type through their value classes. It collects
 * ConnectionReference children that arrive as namespace 30, element 1478, and passes every other
 * child to ReferenceElement, which keeps the percent or points of a line or paragraph spacing
 * (lnSpc, spcBef, spcAft are made as this class and read as a ReferenceElement).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ReferenceElement6
  extends ReferenceElement
{
  public List children;
  public Alignment4 how;
  public String id;
  public String idRef;
  public ShapeGeometry2 type;
  
  public ReferenceElement6(int namespace, int elementId)
  {
    super(namespace, elementId);
  }
  
  @Override
  public void attachChild(int namespace, int elementId, ChildElement3 child)
  {
    // Only this one namespace and id pair is collected; the cast assumes such a child is a
    // ConnectionReference and throws ClassCastException otherwise.
    if ((namespace == 30) && 
      (elementId == 1478))
    {
      addChild((ConnectionReference)child);
      return;
    }
    super.attachChild(namespace, elementId, child);
  }
  
  public void addChild(ConnectionReference child)
  {
    // children stays null until the first reference arrives, so code that reads it must allow for
    // null.
    if (children == null) {
      children = new ArrayList();
    }
    children.add(child);
  }
  
  public void setHow(Alignment4 value)
  {
    how = value;
  }
  
  public void setType(ShapeGeometry2 value)
  {
    this.type = value;
  }
  
  public void setId(String value)
  {
    id = value;
  }
  
  @Override
  public void startElement(String uri, String localName, String name, Attributes atts)
  {
    String s = atts.getValue("how");
    if (s != null) {
      setHow(Alignment4.fromString(s));
    }
    s = atts.getValue("id");
    if (s != null) {
      setId(s);
    }
    s = atts.getValue("idref");
    if (s != null) {
      setIdRef(s);
    }
    s = atts.getValue("type");
    if (s != null) {
      setType(ShapeGeometry2.fromValue(s));
    }
    super.startElement(uri, localName, name, atts);
  }
  
  public void setIdRef(String value)
  {
    idRef = value;
  }
}
